/*
 * A narrower AppException that takes the same message and optional cause.
 */
package app.support

internal class SpecificAppException(message: String, cause: Throwable? = null) :
    AppException(message, cause)
