package app.functional

/**
 * Successful Try holding a value; orElse returns that value and ignores the default.
 */
data class Success<T>(val value: T) : Try<T>() {
    override fun orElse(defaultValue: T) = value
}
