/*
 * Wraps a failure raised inside JsonMapper so that callers catch one exception type.
 */
package json

class JsonException(cause: Throwable) : Exception(cause)
