/*
 * Wraps any throwable as the cause under a fixed message string.
 */
package com.evtetec.wdpro.paymentsui.utils

internal class DpayRecaptchaError(
    throwable: Throwable,
) : Throwable(
    message = "FPO_RECAPTCHA_ERROR",
    cause = throwable,
)
