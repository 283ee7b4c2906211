/*
 * Forwards each SearchAnimationAssetConfig it is invoked with to the fragment's
 * applyNextSearchAnimationAsset, so the fragment can be handed out as a
 * (SearchAnimationAssetConfig) -> Unit callback.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig

class AnimationCancelListener(private val fragment: FlatProductDetailFragment) : (SearchAnimationAssetConfig) -> Unit {
    override fun invoke(animationConfig: SearchAnimationAssetConfig) {
        dispatchAnimationCanceled(animationConfig)
    }

    private fun dispatchAnimationCanceled(animationConfig: SearchAnimationAssetConfig) {
        fragment.applyNextSearchAnimationAsset(animationConfig)
    }
}
