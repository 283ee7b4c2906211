package app.checkout.state

sealed class DataState {
    data class Loading(val hideContent: Boolean = true): DataState()
    data class Error(val errorMessage: Throwable): DataState()
    /**
     * The payload is untyped, so receivers must cast data before using it.
     */
    data class Success(val data: Any): DataState()
}
