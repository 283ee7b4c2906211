package com.evtetec.wdpro.paymentsui.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bound service through which the payments UI reports analytics to its host app. The host passes
 * its subclass's class as the "clientInterface" extra; the payments activities bind to it and call
 * trackState and trackAction on the service the binder hands out.
 */
open class DpayAnalyticsService : Service() {

    private val binder = DpayAnalyticsBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Reports a screen state. The base service reports nowhere.
     */
    open fun trackState(stateTitle: String?) {
    }

    /**
     * Reports an action with its context data. The base service reports nowhere.
     */
    open fun trackAction(action: String?, contextData: Map<String, Any>?) {
    }

    inner class DpayAnalyticsBinder : Binder() {
        val service: DpayAnalyticsService
            get() = this@DpayAnalyticsService
    }
}
