package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.d2_2
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that can be registered as an [AutoCloseable].
 */
class CloseableCoroutineScope(override val coroutineContext : CoroutineContext) : AutoCloseable, CoroutineScope {
    /**
     * Runs when an owner such as CloseableRegistry closes it, passing the whole coroutineContext.
     */
    override fun close() {
        d2_2.e(coroutineContext, null, 1, null)
    }
}
