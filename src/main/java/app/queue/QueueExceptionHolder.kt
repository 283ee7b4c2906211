package app.queue

import app.queue2.CaldaTraException

/**
 * Holds one CaldaTraException fixed at construction; the getter always returns that same instance.
 */
class QueueExceptionHolder(private val queueException: CaldaTraException) {

    fun getQueueException(): CaldaTraException {
        return queueException
    }
}
