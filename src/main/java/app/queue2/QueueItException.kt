package app.queue2

import java.io.IOException

/**
 * Thrown by the waiting room interceptor when the server puts the request in the waiting room:
 * the customer must pass the queue before the request can go through. The target is where the
 * queue sends the request back to.
 */
class QueueItException(val target: String?) : IOException("Request queued by the waiting room")
