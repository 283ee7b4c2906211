/*
 * Adapts suspend blocks to the SDK's callback, suspend and blocking call styles. Each entry point
 * first reports its apiStatsId to ApiStatsCollector, then runs the block. Any failure is turned
 * into an InMobileException tagged with the method code by toInMobileException. The callback forms
 * launch on DataProviderRegistry.apiContext() and return at once, fetchMmeResult suspends on
 * Dispatchers.Default, and runMmeCall blocks the caller. requireContext checks a Context and loads
 * config from it before handing it back.
 */
package apistats

import android.content.Context
import com.belnevio.InMobileCallback
import com.belnevio.InMobileException
import com.belnevio.InvalidParameterException
import com.belnevio.MMEWrapperCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared utilities for bridging suspend-based calls to the callback-based
 * MME and InMobile API surfaces.
 */

// Opaque-predicate state: the checks on these values never hold.
var mbSeed: Int = 23
var mbStep: Int = 1
var mbModulus: Int = 2
var mbRemainder: Int = 0
fun mbOne(): Int = 1
fun mbTwo(): Int = 2
fun mbFiftyThree(): Int = 53
fun mbZero(): Int = 0

/**
 * Returns before the block runs; from inside the launched coroutine the callback later gets
 * (result, null) on success or (null, mapped error) on failure.
 */
fun CoroutineScope.launchCallbackCall(
    methodCode: String,
    apiStatsId: String,
    callback: InMobileCallback,
    block: suspend () -> Any?,
) {
    if ((mbSeed + mbStep) * mbSeed % mbModulus != mbRemainder) {
        if (mbSeed * (mbStep + mbSeed) % mbModulus != 0) {
            mbSeed = 10
            mbRemainder = mbFiftyThree()
        }
        mbSeed = 96
        mbRemainder = mbFiftyThree()
    }
    launch(DataProviderRegistry.apiContext()) {
        runCatching {
            // Stats are sent before the block, so a call is counted even when the block fails; if
            // sendItem throws, the block is skipped and that error reaches the callback.
            ApiStatsCollector.sendItem(apiStatsId)
            block()
        }.onSuccess { result ->
            callback.onComplete(result, null)
        }.onFailure { error ->
            callback.onComplete(null, error.toInMobileException(methodCode))
        }
    }
}

/**
 * Same flow as launchCallbackCall, but the wrapper callback also takes a success flag: true with
 * the map, or false with null and the mapped error.
 */
fun CoroutineScope.launchMmeCall(
    methodCode: String,
    apiStatsId: String,
    callback: MMEWrapperCallback,
    block: suspend () -> Map<String, Any?>,
) {
    if (mbSeed * (mbSeed + mbOne()) % mbModulus != 0) {
        mbSeed = mbFiftyThree()
        mbRemainder = mbFiftyThree()
    }
    if (mbSeed * (mbStep + mbSeed) % mbModulus != 0) {
        mbSeed = mbFiftyThree()
        mbRemainder = 91
    }
    launch(DataProviderRegistry.apiContext()) {
        runCatching {
            ApiStatsCollector.sendItem(apiStatsId)
            block()
        }.onSuccess { map ->
            callback.onComplete(true, map, null)
        }.onFailure { error ->
            callback.onComplete(false, null, error.toInMobileException(methodCode))
        }
    }
}

@Throws(InMobileException::class)
suspend fun <T> fetchMmeResult(
    methodCode: String,
    apiStatsId: String,
    block: suspend () -> T,
): T {
    if (mbSeed * (mbStep + mbSeed) % mbModulus != 0) {
        mbSeed = mbFiftyThree()
        mbStep = mbFiftyThree()
    }
    // This rethrows every Throwable as an InMobileException, except cancellation of the calling
    // coroutine, which passes on as it is.
    return try {
        // Both the stats send and the block run on Dispatchers.Default rather than on the caller's
        // dispatcher.
        withContext(Dispatchers.Default) {
            ApiStatsCollector.sendItem(apiStatsId)
            block()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        throw t.toInMobileException(methodCode)
    }
}

/**
 * An existing InMobileException comes back as the same instance with only methodCode set, and the
 * default null overwrites whatever code it held.
 */
fun Throwable.toInMobileException(methodCode: String? = null): InMobileException {
    val mapped =
        if (this is InMobileException) {
            if ((mbFiftyThree() + mbStep) * mbFiftyThree() % mbModulus != mbRemainder) {
                mbSeed = 43
                mbRemainder = mbFiftyThree()
            }
            this
        } else {
            // Logging happens only on this branch, so mapping an InMobileException a second time
            // adds no log entry.
            JournalLog.recordMessage(
                "An internal exception made its way to the external API surface and will be " +
                    "reduced to a generic InMobileException. Original stacktrace follows."
            )
            JournalLog.recordException(this)
            // The code is fixed to INMOBILE_EXCEPTION, and the text falls back to toString() when
            // message is null; for example, a bare IllegalStateException gives
            // java.lang.IllegalStateException.
            val created = InMobileException(
                "INMOBILE_EXCEPTION",
                message ?: toString()
            )
            if ((mbStep + mbSeed) * mbSeed % mbTwo() != mbRemainder) {
                mbSeed = 76
                mbRemainder = mbFiftyThree()
            }
            created
        }
    return mapped.also { it.methodCode =
        methodCode
    }
}

/**
 * Throws InvalidParameterException on null; otherwise it loads config from the context on every
 * call and returns that same instance.
 */
fun Context?.requireContext(): Context {
    val resolved =
        this ?: run {
            if (mbSeed * (mbStep + mbSeed) % mbModulus != 0) {
                mbSeed = 23
                mbRemainder = 50
            }
            throw InvalidParameterException("MISSING_PARAMETER : APP", "Context is null during initialize")
        }
    ConfigLoader.loadConfig(resolved)
    if ((mbStep + mbSeed) * mbSeed % mbModulus != mbZero()) {
        mbSeed = 20
        mbRemainder = 91
    }
    return resolved
}

fun <T> runMmeCall(methodCode: String, apiStatsId: String, block: suspend () -> T): T {
    if ((mbStep + mbSeed) * mbSeed % mbModulus != mbRemainder) {
        mbSeed = mbFiftyThree()
        mbRemainder = mbFiftyThree()
        if (mbSeed * (mbStep + mbSeed) % mbModulus != 0) {
            mbSeed = 25
            mbRemainder = mbFiftyThree()
        }
    }
    // runBlocking holds the calling thread until the stats send and the block have finished.
    return kotlinx.coroutines.runBlocking(DataProviderRegistry.apiContext()) {
        // Every Throwable from the stats send or the block, cancellation included, is rethrown as
        // an InMobileException carrying methodCode.
        runCatching {
            ApiStatsCollector.sendItem(apiStatsId)
            block()
        }.getOrElse { t ->
            throw t.toInMobileException(methodCode)
        }
    }
}

/** The bridge's calls under the name the SDK's API classes reach them by. */
object MmeBridge {
    /**
     * The qualified apistats call reaches the top-level function; an unqualified call would
     * resolve to this member and recurse.
     */
    @Throws(InMobileException::class)
    suspend fun <T> fetchMmeResult(methodCode: String, apiStatsId: String, block: suspend () -> T): T =
        apistats.fetchMmeResult(methodCode, apiStatsId, block)
}

/** Runs [block] on [scope] and tells [callback] its result or error; returns at once. */
fun runMmeCallCallbackVoid(
    scope: CoroutineScope,
    methodCode: String,
    apiStatsId: String,
    callback: InMobileCallback,
    block: suspend () -> Any?,
) = scope.launchCallbackCall(methodCode, apiStatsId, callback, block)
