package com.evtetec.wdpro.paymentsui.model

/**
 * A payment the processor declined: its message is shown to the guest in the decline banner.
 */
class DpayDeclineError(message: String? = null, cause: Throwable? = null) : Error(message, cause)
