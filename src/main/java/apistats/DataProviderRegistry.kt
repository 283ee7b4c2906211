/*
 * Maps data identifiers to the device scanners that can produce them, and resolves batches of
 * identifiers into results. registerProviders must run first: it records each scanner and indexes
 * it under every identifier in its scanResults, and a later scanner takes over any identifier an
 * earlier one claimed. resolveAll first takes whatever a ProviderSession in the caller's coroutine
 * context already holds, then groups the remaining identifiers by scanner. It runs one coroutine
 * per scanner, and each holds that scanner's mutex so the scanner never serves two batches at
 * once. Raw scanner values pass through coerce, which converts common mismatches into the declared
 * type, and the new results are committed back to the session.
 */
package apistats

import app.crypto.BaseMarker
import app.crypto.DataIdentifier
import app.crypto.DeviceScanner
import app.crypto.NoProviderState
import kotlin.reflect.typeOf
import kotlin.text.toBooleanStrict
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public class DataProviderRegistry {
    /**
     * Every registration, in the order registered; because ProviderRegistration is a data class
     * over the provider alone, its mutex takes no part in equality.
     */
    private val providerRegistrations = mutableListOf<ProviderRegistration>()
    /**
     * Lookup from identifier to the registration able to resolve it; identifiers absent here have
     * no provider.
     */
    private val datumRegistrations = mutableMapOf<DataIdentifier, ProviderRegistration>()

    private data class ProviderRegistration(val provider: DeviceScanner) {
        // Held around each batch sent to this provider, so concurrent resolveAll calls queue on
        // the same scanner instead of calling scan in parallel.
        val mutex = Mutex()
    }

    public companion object {
        /**
         * Compared by equality against a datum's declared type in coerce to choose a coercion
         * branch.
         */
        private val stringType = typeOf<String>()
        private val nullableStringType = typeOf<String?>()
        private val intType = typeOf<Int>()
        private val nullableIntType = typeOf<Int?>()
        private val longType = typeOf<Long>()
        private val nullableLongType = typeOf<Long?>()
        private val booleanType = typeOf<Boolean>()
        private val nullableBooleanType = typeOf<Boolean?>()

        /** Gets a new session instance. */
        public fun newSession(): ProviderSession = ProviderSession()

        /** The context the SDK's API calls run their work in. */
        @JvmStatic
        public fun apiContext(): kotlin.coroutines.CoroutineContext = Dispatchers.Default
    }

    /** Session results come first, followed by the results resolved by the providers. */
    public suspend fun resolveAll(datums: List<DataIdentifier>): CollectionResult =
        withContext(Dispatchers.Default) {
            // The session is optional and read from the caller's coroutine context; with none,
            // every datum goes to the providers and nothing is committed.
            val session = coroutineContext[ProviderSession.KEY]
            val sessionResults = session?.resolve(datums) ?: emptyList()
            val sessionResultIds = sessionResults.map { it.first }

            // Group all datums-to-resolve by which provider can resolve them.
            // Use LinkedHashMap to retain order
            val groupedDatums =
                datums
                    .filterNot { it in sessionResultIds }
                    .groupBy { datumRegistrations[it] }

            // Each provider resolves its datums concurrently; datums without a provider get NoProviderState.
            val identifiedResults =
                coroutineScope {
                    // Each group, including the null-key group of unregistered datums, becomes one
                    // async job; awaiting in map order keeps results grouped by provider, in
                    // first-seen order.
                    groupedDatums
                        .map {
                            async {
                                if (it.key == null) {
                                    // Pairs each unregistered datum with NoProviderState, so [a,
                                    // b] gives [(a, NoProviderState), (b, NoProviderState)].
                                    it.value zip it.value.map { NoProviderState.INSTANCE }
                                } else {
                                    it.key!!.mutex.withLock {
                                        resolveDatums(it.value, it.key!!.provider)
                                    }
                                }
                            }
                        }.flatMap { it.await() }
                }

            // Only provider results are committed, because the session hits came from the session
            // already.
            session?.commit(identifiedResults)

            // Session hits precede provider results, so output order can differ from the order of
            // datums.
            CollectionResult(sessionResults + identifiedResults)
        }

    /** Collects the logs [identifiers] name: each log's name with its collected value (null when it has none). */
    public suspend fun collectLogs(identifiers: List<DataIdentifier>): Map<String, Any?> {
        val collected = resolveAll(identifiers)
        // Keys are the identifiers' names, so two identifiers sharing a name keep only the later
        // one's value.
        return identifiers.associate { it.getName() to collected.get(it) }
    }

    /** Resolves all provided data with a given [provider]. */
    private suspend fun resolveDatums(
        datums: List<DataIdentifier>,
        provider: DeviceScanner,
    ): List<Pair<DataIdentifier, DatumResult>> = datums.mapIndexed { _, datum ->
        datum to try {
            // A scanner may return a finished DatumResult, return an Exception as a value, or
            // return a raw value that still needs coercion.
            val value = provider.scan(datum)
            if (value is DatumResult) value
            else if (value is Exception) DatumResult.failure(value)
            else DatumResult.success(coerce(value, datum, provider))
        } catch (exception: Throwable) {
            // Catches anything scan or coerce throws, including failed check and error calls and
            // parse exceptions, so one bad datum fails on its own instead of failing the whole
            // batch.
            DatumResult.failure(exception)
        }
    }

    private fun coerce(value: Any?, datum: DataIdentifier, provider: DeviceScanner): Any? {
        val type = datum.getType()

        // Check for null
        if (value == null) {
            // A null is accepted only when the datum's type is nullable; otherwise check throws
            // and the datum fails.
            check(type.isMarkedNullable) {
                "DataProvider ${provider::class} produced a `null` value for for datum $datum, which cannot be null."
            }
            return null
        }

        // Try to coerce values when we can handle the coercion automatically.
        return when (type) {
            // Any non-String is logged and turned into a String with toString, so 5 becomes "5".
            stringType, nullableStringType ->
                if (value is String) {
                    value
                } else {
                    Logger
                        .report(
                            "DataProvider ${provider::class} produced a ${value::class} ($value) when a ${String::class} was required. Attempting coercion.",
                        )
                    value.toString()
                }

            intType, nullableIntType ->
                if (value is Int) {
                    value
                } else {
                    Logger
                        .report(
                            "DataProvider ${provider::class} produced a ${value::class} ($value) when a ${Int::class} was required. Attempting coercion.",
                        )

                    // Mismatches are logged and then converted: "12" becomes 12, 42L passes its
                    // range check and becomes 42, and 3.9 truncates to 3, while "abc" throws
                    // NumberFormatException.
                    when (value) {
                        is String -> value.toInt()

                        is Long -> {
                            check(value >= Int.MIN_VALUE && value < Int.MAX_VALUE)
                            value.toInt()
                        }

                        is Float -> {
                            check(value < Int.MAX_VALUE)
                            value.toInt()
                        }

                        is Double -> {
                            check(value < Int.MAX_VALUE)
                            value.toInt()
                        }

                        else -> {
                            error("For $datum, DataProvider ${provider::class} produced a ${value::class} value ($value) when an ${Int::class} was required. Coercion is not possible.")
                        }
                    }
                }

            longType, nullableLongType ->
                if (value is Long) {
                    value
                } else {
                    Logger
                        .report(
                            "DataProvider ${provider::class} produced a ${value::class} value ($value) when a ${Long::class} was required. Attempting coercion.",
                        )

                    // Float and Double truncate toward zero, so 2.7 becomes 2L; a non-numeric
                    // String throws.
                    when (value) {
                        is String -> value.toLong()
                        is Int -> value.toLong()
                        is Float -> value.toLong()
                        is Double -> value.toLong()

                        else ->
                            error("For $datum, DataProvider ${provider::class} produced a ${value::class} value when an ${Long::class} was required. Coercion is not possible.")
                    }
                }

            booleanType, nullableBooleanType ->
                if (value is Boolean) {
                    value
                } else {
                    Logger
                        .report(
                            "DataProvider ${provider::class} produced a ${value::class} value ($value) when a ${Long::class} was required. Attempting coercion.",
                        )

                    if (value is String) {
                        // toBooleanStrict accepts only the exact strings "true" and "false", so
                        // "TRUE" or "1" throws.
                        value.toBooleanStrict()
                    } else {
                        error("For $datum, DataProvider ${provider::class} produced a ${value::class} value when an ${Int::class} was required. Coercion is not possible.")
                    }
                }

            else -> value
        }
    }

    /**
     * Must run before resolveAll, or the providers are not found and their datums resolve to
     * NoProviderState.
     */
    internal fun registerProviders(providers: List<DeviceScanner>) {
        providers.forEach { provider ->
            ProviderRegistration(provider).let {
                providerRegistrations.add(it)

                // An identifier already claimed by an earlier provider is reassigned to this one.
                provider.scanResults.forEach { type ->
                    datumRegistrations[type] = it
                }
            }
        }

        // Only providers that are also BaseMarker instances are passed on to SdkCore.
        SdkCore.registerServices(
            providers.filterIsInstance<BaseMarker>(),
        )
    }
}
