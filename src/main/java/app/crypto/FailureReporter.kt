package app.crypto

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withResumed
import com.belnevio.InMobileException
import com.belnevio.auth.InMobileFIDO
import kotlinx.coroutines.launch

/**
 * Holds the registration/authentication callbacks and a lifecycle handle so failure or success
 * notifications are delivered only once the lifecycle is at least resumed.
 */
class FailureReporter(
    private val lifecycle: Lifecycle,
    private val callbacks: InMobileFIDO.Callback
) {
    /**
     * This scope is cancelled when the lifecycle is destroyed, so notifications still waiting for
     * resume are dropped.
     */
    private val scope = lifecycle.coroutineScope

    // Runs the block on the lifecycle scope once the lifecycle is resumed; any failure,
    // including a destroyed lifecycle, is swallowed.
    private fun runWhenResumed(block: () -> Unit) {
        scope.launch {
            // Also absorbs exceptions thrown by the callback itself, so callback errors never
            // reach the caller.
            runCatching {
                // Suspends until the state reaches RESUMED, then runs the block synchronously,
                // without suspending, while still resumed.
                lifecycle.withResumed {
                    block()
                }
            }
        }
    }

    fun notifyRegistrationFailed(exception: InMobileException) {
        runWhenResumed { callbacks.registrationDidFail(exception) }
    }

    fun notifyRegistrationSucceeded(userAccountId: ByteArray, username: String) {
        runWhenResumed { callbacks.registrationDidSucceed(userAccountId, username) }
    }

    fun notifyAuthenticationFailed(exception: InMobileException) {
        runWhenResumed { callbacks.authenticationDidFail(exception) }
    }

    fun notifyAuthenticationSucceeded(userAccountId: ByteArray, username: String) {
        runWhenResumed { callbacks.authenticationDidSucceed(userAccountId, username) }
    }
}
