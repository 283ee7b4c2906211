/*
 * Sends each SearchAnimationAssetConfig it is called with to the fragment's
 * applySearchAnimationAsset, so the fragment can be passed as a (SearchAnimationAssetConfig) ->
 * Unit listener.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig

class ProductDetailAnimationStartListener(private val fragment: FlatProductDetailFragment) : (SearchAnimationAssetConfig) -> Unit {
    override fun invoke(animationConfig: SearchAnimationAssetConfig) {
        dispatchAnimationStart(animationConfig)
    }

    private fun dispatchAnimationStart(animationConfig: SearchAnimationAssetConfig) {
        fragment.applySearchAnimationAsset(animationConfig)
    }
}
