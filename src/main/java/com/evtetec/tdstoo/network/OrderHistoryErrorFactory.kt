/*
 * Turns a Throwable from the order calls into an ErrorType. The error message is parsed with
 * NetworkErrorFactory.parseStoreError, and the resulting error key is matched against the
 * file-private key constants below.
 */
package com.evtetec.tdstoo.network

private const val UNEXPECTED_ERROR = "GOH_4"
private const val UNKNOWN_FAILURE = "OHL_4"
private const val CONNECTIVITY_ERROR = "GOH_3"
private const val NOT_LOGGED_IN = "OHL_3"
private const val ORDER_NUMBER_MISSING = "GOD_1"
private const val ORDER_NUMBER_MISSING_CANCELLING = "NAOC_1"
private const val NOT_LOGGED_IN_CANCELLING = "NAOC_2"
private const val UNKNOWN_V6_ERROR = "NAOC_3"

/**
 * In charge of mapping OHL (order history list),
 * and GOD (get order details),
 * and NAOC's (cancel order)
 * error keys coming from the networking layer to error types.
 */
class OrderHistoryErrorFactory {
    companion object {
        @JvmStatic
        fun getErrorType(error: Throwable?): ErrorType {
            // Returns GenericError early when the throwable is null or when parsing produces no
            // error key.
            val errorKey = error?.let { NetworkErrorFactory.parseStoreError(it.message).errorKey }
                ?: return ErrorType.GenericError
            // Matching is exact string equality. Both OHL_3 and NAOC_2 map to NotLoggedInError,
            // and both GOD_1 and NAOC_1 map to MissingOrderNumberError. Any key not listed, such
            // as OHL_1, falls through to GenericError.
            return when (errorKey) {
                UNEXPECTED_ERROR -> ErrorType.UnexpectedError
                UNKNOWN_FAILURE -> ErrorType.UnknownError
                CONNECTIVITY_ERROR -> ErrorType.ConnectivityError
                NOT_LOGGED_IN -> ErrorType.NotLoggedInError
                NOT_LOGGED_IN_CANCELLING -> ErrorType.NotLoggedInError
                ORDER_NUMBER_MISSING -> ErrorType.MissingOrderNumberError
                ORDER_NUMBER_MISSING_CANCELLING -> ErrorType.MissingOrderNumberError
                UNKNOWN_V6_ERROR -> ErrorType.UnknownV6Error
                else -> ErrorType.GenericError
            }
        }
    }
}
