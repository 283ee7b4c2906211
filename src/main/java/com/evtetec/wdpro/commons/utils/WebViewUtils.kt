package com.evtetec.wdpro.commons.utils

import android.webkit.WebView

object WebViewUtils {
    /**
     * True when the device reports a current WebView implementation package.
     */
    fun isWebViewSystemEnable(): Boolean = WebView.getCurrentWebViewPackage() != null
}
