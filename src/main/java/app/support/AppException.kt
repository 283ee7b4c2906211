/*
 * Common base exception for the app, with a message and an optional cause.
 */
package app.support

internal open class AppException(message: String, cause: Throwable? = null) : Exception(message, cause)
