package com.evtetec.wdpro.paymentsui.model

/**
 * A payment that failed for a system reason rather than a decline: its message is shown in the
 * system error banner.
 */
class DpaySystemError(message: String? = null, cause: Throwable? = null) : Error(message, cause)
