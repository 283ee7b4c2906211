package app.queue

/**
 * Posted on the EventBus when a request fails its SSL handshake or peer verification.
 */
class SslFailureEvent
