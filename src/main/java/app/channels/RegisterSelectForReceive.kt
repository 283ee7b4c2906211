/*
 * Stateless singleton that registers a select instance for receiving by passing the channel,
 * select and block to BufferedChannel.registerSelectForReceive.
 */
package app.channels

import kotlinx.coroutines.selects.SelectInstance

internal object RegisterSelectForReceive : Function3<BufferedChannel<*>, SelectInstance<*>, Any?, Unit> {
    override operator fun invoke(channel: BufferedChannel<*>, select: SelectInstance<*>, block: Any?) {
        BufferedChannel.registerSelectForReceive(
            channel,
            select,
            block
        )
    }
}
