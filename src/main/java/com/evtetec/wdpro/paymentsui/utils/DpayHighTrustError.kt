package com.evtetec.wdpro.paymentsui.utils

/**
 * A request the payment service refused for want of a high-trust sign-in (FORBIDDEN_HIGH_TRUST),
 * or a sign-in that timed out: the screens ask the guest to sign in again.
 */
class DpayHighTrustError(cause: Throwable) : Exception(cause.message, cause)
