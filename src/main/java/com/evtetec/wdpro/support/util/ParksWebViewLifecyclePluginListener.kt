/*
 * Wraps another WebViewEventListener and forwards each lifecycle callback to it unchanged. The
 * only added behaviour is for a disabled system WebView: it shows a
 * SystemWebViewDisabledDialogFragment with the given message, finishes the hosting activity when
 * that dialog is closed, and still notifies the wrapped listener.
 */
package com.evtetec.wdpro.support.util

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.webview.callback.WebViewEventListener

class ParksWebViewLifecyclePluginListener(
    private val activity: AppCompatActivity,
    private val webViewDisabledMessage: String = "", // Include a message to be displayed in the SystemWebViewDisabledDialogFragment
    private val webViewLifecyclePluginListener: WebViewEventListener
) : WebViewEventListener {

    override fun onStart(webView: WebView, url: String) {
        webViewLifecyclePluginListener.onStart(webView, url)
    }

    override fun onReady(webView: WebView, jsonResponse: String, url: String) {
        webViewLifecyclePluginListener.onReady(webView, jsonResponse, url)
    }

    override fun onFinish(webView: WebView, url: String) {
        webViewLifecyclePluginListener.onFinish(webView, url)
    }

    override fun onCancel(webView: WebView, cancelType: Int, url: String) {
        webViewLifecyclePluginListener.onCancel(webView, cancelType, url)
    }

    override fun onError(webView: WebView, errorType: Int, errorCode: Int, description: String, url: String) {
        webViewLifecyclePluginListener.onError(webView, errorType, errorCode, description, url)
    }

    override fun onLoading(webView: WebView, progressValue: Int, url: String) {
        webViewLifecyclePluginListener.onLoading(webView, progressValue, url)
    }

    override fun onTimeout(webView: WebView, timeoutType: Int, description: String, url: String) {
        webViewLifecyclePluginListener.onTimeout(webView, timeoutType, description, url)
    }

    override fun onDisabled() {
        // The close listener is attached before the dialog is shown, so closing the dialog always
        // ends the activity rather than returning to a screen that has no usable WebView.
        val dialogFragment = SystemWebViewDisabledDialogFragment.newInstance(webViewDisabledMessage).apply {
            setOnCloseDialogListener(object : SystemWebViewDisabledDialogFragment.CloseDialogListener {
                override fun onCloseDialog() {
                    activity.finish()
                }
            })
        }
        // The dialog is shown with a null tag, so each onDisabled call adds another dialog. The
        // wrapped listener is notified right after show is requested, not after the user closes
        // the dialog.
        dialogFragment.show(activity.supportFragmentManager, null)
        webViewLifecyclePluginListener.onDisabled()
    }
}
