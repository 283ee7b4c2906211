/*
 * Describes a media-carousel icon selection. The body depends on whether the selected item is a
 * video, and the position of the selected icon is added to the base product tracking map.
 */
package app.productpage

import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.ui.models.UserProfile
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem
import com.evtetec.tdstoo.ui.models.mediacarousel.VideoItem

class IconSelectTracking(productDetail: OcApiProductDetail, getHashedProductId: GetVppaHashedProductId, userProfile: UserProfile, private val mediaItem: MediaItem, private val iconIndex: Int, private val iconSubIndex: Int) : ProductTracking(productDetail, getHashedProductId, userProfile) {
    override fun getBody(): String {
        // Any MediaItem that is not a VideoItem is reported as an image selection.
        return if(mediaItem is VideoItem) "Icon_Select_Video" else "Icon_Select_IMG"
    }

    override fun getTrackingParams(): MutableMap<String, String?> {
        val trackingParams = super.getTrackingParams()
        // Only the main index is shifted to one-based; the sub index is written unchanged, so
        // index 0 and sub index 2 give "1:2".
        trackingParams["icon.position"] = "${iconIndex+1}:${iconSubIndex}"

        return trackingParams
    }
}
