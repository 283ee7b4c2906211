/*
 * Adapts FlatProductDetailFragment.applyNextSearchAnimationAsset to a function type and passes
 * each animation asset config straight through.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import com.evtetec.tdstoo.domain.model.SearchAnimationAssetConfig

internal class AnimationCanceledHandler(private val fragment: FlatProductDetailFragment): (SearchAnimationAssetConfig) -> Unit {
    override fun invoke(animationAsset: SearchAnimationAssetConfig) = fragment.applyNextSearchAnimationAsset(animationAsset)
}
