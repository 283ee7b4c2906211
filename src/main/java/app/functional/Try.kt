/*
 * Either Success or Failure. runCatching wraps a thrown Exception as Failure, and map runs its
 * function only on Success, catching that function's exceptions too.
 */
package app.functional

sealed class Try<out T> {

    companion object {
        fun <R> runCatching(body: () -> R): Try<R> {
            return try {
                Success(body())
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    abstract fun orElse(defaultValue: @UnsafeVariance T): T

    fun <U> map(f: (value: T) -> U): Try<U> {
        return when (this) {
            is Success -> Try.runCatching { f(value) }
            is Failure -> this as Failure<U>
        }
    }

}
