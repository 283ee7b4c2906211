/*
 * Exposes a channel as a cancellation callback for select results wrapped in ChannelResult,
 * passing the cause, that result and the context straight to the channel.
 */
package app.channels

import kotlin.coroutines.CoroutineContext

internal class ChannelResultCancellationHandler<E>(private val receiver: BufferedChannel<E>) :
    Function3<Throwable, ChannelResult<E>, CoroutineContext, Unit> {
    override operator fun invoke(cause: Throwable, selectResult: ChannelResult<E>, context: CoroutineContext) {
        receiver.onCancellationChannelResultImplDoNotCall(
            cause,
            selectResult,
            context
        )
    }
}
