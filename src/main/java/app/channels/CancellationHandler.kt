/*
 * Exposes a channel as a cancellation callback that passes the cause, selected element and context
 * straight to it.
 */
package app.channels

import kotlin.coroutines.CoroutineContext

internal class CancellationHandler<E>(private val receiver: BufferedChannel<E>) :
    Function3<Throwable, E, CoroutineContext, Unit> {
    override operator fun invoke(cause: Throwable, selectResult: E, context: CoroutineContext) {
        receiver.onCancellationImplDoNotCall(cause, selectResult, context)
    }
}
