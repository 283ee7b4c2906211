/*
 * Stateless singleton that passes a channel, clause and select result to
 * BufferedChannel.processResultSelectReceiveCatching and returns its answer.
 */
package app.channels

internal object ProcessSelectReceiveCatching : Function3<BufferedChannel<*>, Any?, Any?, Any?> {
    override operator fun invoke(instance: BufferedChannel<*>, clause: Any?, selectResult: Any?): Any? {
        return BufferedChannel.processResultSelectReceiveCatching(instance, clause, selectResult)
    }
}
