package app.channels

/**
 * Result of a channel operation: either a value, a failure, or a failure caused by closing.
 */
@JvmInline
value class ChannelResult<out T>
/**
 * At runtime this is just the held value. A Failed marker encodes failure, so a success may hold
 * null, giving isSuccess true and valueOrNull null.
 */
internal constructor(val value: Any?) {
    /**
     * Returns `true` if this instance does not hold a failure.
     */
    val isSuccess: Boolean get() = value !is Failed

    /**
     * Returns `true` if this instance holds a [Closed] failure.
     */
    val isClosed: Boolean get() = value is Closed

    /**
     * Returns the held value, or `null` if this instance holds a failure.
     */
    @Suppress("UNCHECKED_CAST")
    val valueOrNull: T? get() = if (value is Failed) null else value as T

    /**
     * Returns the cause of a [Closed] failure, or `null` otherwise.
     */
    val exceptionOrNull: Throwable? get() = if (value is Closed) value.cause else null

    /*
     * Closed failures are shown as `Closed(exception)`, everything else as `Value(...)`.
     */
    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Closed extends Failed, so a closed result also gives isSuccess false and valueOrNull null.
     */
    internal class Closed(@JvmField val cause: Throwable?) : Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0, which stays consistent with equals.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }

    internal companion object {
        /**
         * Every plain failure holds this one instance, so any two failure() results are equal.
         */
        private val FAILED = Failed()
        fun <T> success(value: T): ChannelResult<T> = ChannelResult<T>(value)

        fun <T> failure(): ChannelResult<T> = ChannelResult<T>(FAILED)

        fun <T> closed(cause: Throwable?): ChannelResult<T> = ChannelResult<T>(Closed(cause))
    }
}
