package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that can be registered as an [AutoCloseable].
 */
class CloseableCoroutineScope(override val coroutineContext : CoroutineContext) : AutoCloseable, CoroutineScope {
    /**
     * Runs when an owner such as CloseableRegistry closes it, passing the whole coroutineContext.
     */
    override fun close() {
        coroutineContext.cancel(null)
    }
}
