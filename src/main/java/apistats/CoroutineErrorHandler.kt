/*
 * Catches exceptions left unhandled in coroutines that carry this element and passes them to the
 * SDK error log.
 */
package apistats

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs exceptions that escape the SDK's coroutines. */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Only the throwable is logged; the context argument is ignored.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        SdkLog.logError(e) { "An Examplecorp coroutine suffered an unhandled exception" }
    }
}
