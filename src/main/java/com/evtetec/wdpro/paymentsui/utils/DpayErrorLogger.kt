package com.evtetec.wdpro.paymentsui.utils

/**
 * Sends the payments UI's device and scanning logs to the payment service's log endpoint.
 */
interface DpayErrorLogger {

    fun sendDeviceErrorLogs(tag: String, severity: Int, message: String)

    fun sendDeviceLogs(tag: String, severity: Int, message: DpayDeviceIdHelper.DpayLogMessage)
}
