/*
 * Describes a search animation asset by its path, an optional position and an optional search id.
 */
package com.evtetec.tdstoo.domain.model

import com.evtetec.tdstoo.network.models.GifPosition

data class SearchAnimationAssetConfig(
    val assetPath:String,
    val position: GifPosition?,
    val searchId:String?
) {

    /**
     * A null position or searchId adds 0 to the running result.
     */
    override fun hashCode(): Int {
        var result = assetPath.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (searchId?.hashCode() ?: 0)
        return result
    }
}
