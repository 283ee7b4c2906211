/*
 * Holds one QueueItException and returns it unchanged on request.
 */
package app.queue

import app.queue2.QueueItException

class QueueExceptionHolder(private val queueException: QueueItException) {

    fun getQueueException(): QueueItException {
        return queueException
    }
}
