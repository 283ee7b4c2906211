/*
 * Failed Try holding the thrown exception; orElse ignores it and returns the default.
 */
package app.functional

data class Failure<T>(val e: Throwable) : Try<T>() {
    override fun orElse(defaultValue: T) = defaultValue
}
