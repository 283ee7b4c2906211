/*
 * Lists error categories, each pairing a string resource for the user message with a retry count.
 * The first two constants use the oops text, and the rest use the order-history text. Retry counts
 * are fixed per constant: 0 for missing order number, V6 and generic errors, 1 for unknown,
 * unexpected and connectivity errors, and 3 for not logged in.
 */
package com.evtetec.tdstoo.network

import app.resources.StringResources

enum class ErrorType(val messageResource: Int) {
    MissingOrderNumberError(StringResources.oops_error_message) {
        override val retryCount: Int
            get() = 0
    },
    UnknownV6Error(StringResources.oops_error_message) {
        override val retryCount: Int
            get() = 0
    },
    NotLoggedInError(StringResources.order_history_generic_error_message) {
        override val retryCount: Int
            get() = 3
    },
    UnknownError(StringResources.order_history_generic_error_message) {
        override val retryCount: Int
            get() = 1
    },
    UnexpectedError(StringResources.order_history_generic_error_message) {
        override val retryCount: Int
            get() = 1
    },
    ConnectivityError(StringResources.order_history_generic_error_message) {
        override val retryCount: Int
            get() = 1
    },
    GenericError(StringResources.order_history_generic_error_message) {
        override val retryCount: Int
            get() = 0
    };

    /**
     * Each constant overrides this with a constant getter, so the value never changes at runtime.
     */
    abstract val retryCount: Int
}
