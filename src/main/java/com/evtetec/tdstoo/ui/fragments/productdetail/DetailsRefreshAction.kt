/*
 * Wraps a ProductDetailsStackFragment as a no-argument callback, and each call runs its
 * onPersonalizationRequested.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.productdetail.ProductDetailsStackFragment

internal class DetailsRefreshAction(private val fragment: ProductDetailsStackFragment) : () -> Unit {
    override fun invoke() {
        fragment.onPersonalizationRequested()
    }
}
