/*
 * Holds only a private log tag inside a named companion object.
 */
package com.evtetec.wdpro.paymentsui.utils

class DpayRecaptcha {
    companion object Helper {
        private const val TAG = "DpayRecaptchaHelper"
    }
}
