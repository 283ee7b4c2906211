package app.queue

/**
 * Posted on the EventBus when a displayable error (a forced logout, a login failure) must reach
 * the screen, carrying the error itself.
 */
class ErrorEvent(val error: Throwable)
