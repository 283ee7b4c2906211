package mappers

import com.evtetec.tdstoo.network.models.ocapimodels.ImageGroups
import com.evtetec.tdstoo.ui.models.mediacarousel.ImageItem
import com.evtetec.tdstoo.ui.models.mediacarousel.MediaItem

/**
 * Maps a product's image groups to the media items the product detail gallery and carousel show:
 * one image item per image link, in group order. The "large" groups are used when the product has
 * any; otherwise every group. Images without a link and repeated links are skipped.
 */
class ImageGroupMapper {

    fun map(imageGroups: List<ImageGroups>?): List<MediaItem> {
        val groups = imageGroups.orEmpty()
        val large = groups.filter { it.viewType == LARGE_VIEW_TYPE }
        val links = (large.ifEmpty { groups })
            .flatMap { it.images.orEmpty() }
            .mapNotNull { it.link?.takeIf { link -> link.isNotEmpty() } }
            .distinct()
        return links.map { ImageItem(it) }
    }

    private companion object {
        const val LARGE_VIEW_TYPE = "large"
    }
}
