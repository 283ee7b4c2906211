package app.checkout.state

sealed class DataState<out T> {
    data class Loading(val hideContent: Boolean = true): DataState<Nothing>()
    data class Error(val errorMessage: Throwable): DataState<Nothing>()
    /**
     * The payload is typed by the state's holder; holders that mix payloads use DataState<*> and
     * cast data before using it.
     */
    data class Success<out T>(val data: T): DataState<T>()
}
