package com.evtetec.tdstoo.utils.product

import android.webkit.JavascriptInterface
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiProductItem
import com.evtetec.tdstoo.ui.behavior.product.CustomGatewayProductMapper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class CustomGatewayJsBridge(
        private val embeddedSKU: String,
        private val onAddToBag: (productItem: OcapiProductItem) -> Unit,
        private val onSetLoaderVisibility: (visible: Boolean) -> Unit,
        private val onShowError: () -> Unit
) {
    /**
     * Page JavaScript calls this on the WebView's bridge thread, not the main thread, so every
     * callback runs on that thread.
     */
    @JavascriptInterface
    fun postAddToCart(formData: String) {
        // The loader is shown first. Every failure path hides it before reporting the error, while
        // success leaves hiding it to onAddToBag.
        onSetLoaderVisibility(true)

        // Parse the POST that was performed when the item was "added to cart"
        // and convert it into our product item model
        try {
            val productItem = CustomGatewayProductMapper(embeddedSKU)
                    .toProductItem(formData)

            // Pass converted product on
            if (productItem != null) {
                onAddToBag(productItem)
            } else {
                // A null mapping result is handled exactly like a thrown exception.
                onSetLoaderVisibility(false)
                onShowError()
            }
        } catch (exception: Exception) {
            // catch any exception, log it, and inform the user that something went wrong
            exception.message?.let { LogInstrumentation.w("CustomGatewayJsBridge", it) }
            onSetLoaderVisibility(false)
            onShowError()
        }
    }

    @JavascriptInterface
    fun postShowError() {
        onShowError()
    }
}
