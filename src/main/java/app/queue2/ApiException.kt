package app.queue2

/**
 * An error answer (400 or 500) of the store's API: the message is the response's error body, as
 * read, and the status code the response's.
 */
class ApiException(message: String, val statusCode: Int) : Exception(message)
