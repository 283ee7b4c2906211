/*
 * Possible results of reading a server fault, from a full error entry down to no usable text.
 */
package com.evtetec.tdstoo.network

sealed class ErrorState {

    object UnknownErrorCase : ErrorState()

    data class DefaultMessagePresent(val message: String) : ErrorState()

    data class StatusMessagePresent(val message: String) : ErrorState()

    data class ErrorInfoPresent(val errorInfo: ErrorInfo) : ErrorState()
}
