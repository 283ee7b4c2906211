/*
 * Receives add-to-cart form data that JavaScript posts from a web view, maps it into a product
 * item for the embedded SKU, and reports the result through the callbacks.
 */
package com.evtetec.tdstoo.utils.product

import android.webkit.JavascriptInterface
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.ui.behavior.product.ZazzleProductMapper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

private const val TAG = "ZazzleJsBridge"

/**
 * JS bridge that receives the add-to-cart form data from the Zazzle web view.
 */
@Instrumented
class ZazzleJsBridge(
    private val embeddedSKU: String,
    private val onAddToBag: (OcapiProductItem) -> Unit,
    private val onSetLoaderVisibility: (Boolean) -> Unit,
    private val onShowError: () -> Unit
) {
    @JavascriptInterface
    fun postAddToCart(formData: String) {
        // The loader is shown before mapping. On success only onAddToBag runs, so hiding the
        // loader is left to that callback.
        onSetLoaderVisibility(true)
        try {
            val product = ZazzleProductMapper(embeddedSKU).mapBody(formData)
            if (product != null)
                onAddToBag(product)
            else {
                onSetLoaderVisibility(false)
                onShowError()
            }
        } catch (exception: Exception) {
            exception.message?.let { LogInstrumentation.w(TAG, it) }
            onSetLoaderVisibility(false)
            onShowError()
        }
    }
}
