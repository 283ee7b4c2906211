/*
 * Builds the shop all category entry for the tab selected in a view pager. At construction it
 * replaces the title and image url with derived values. The title puts either the generic products
 * string or the selected tab's title into a banner string. The image url comes from the config
 * image whose tab matches the selected tab, and is null without one.
 */
package com.evtetec.tdstoo.ui.models.browsescreen.categories

import android.content.Context

import com.evtetec.tdstoo.network.models.ShopTabConfig
import com.evtetec.tdstoo.network.models.ShopTabImage

import java.util.Locale

import app.resources.StringResources

import app.ui.interaction.ProductImageUrl

import app.model2.ListItem

class ShopAllCategoryItem(
    private var viewPagerTabSelected: ListItem,
    override val shopTabConfig: ShopTabConfig?,
    override val context: Context,
    override val id: String,
    override var title: String = "",
    override var imageUrl: String? = "",
    override val isCLP: Boolean = false
) : CategoryView {

    private var shopAllImages: List<ShopTabImage>? = shopTabConfig?.shopAllImages

    /**
     * Runs after the shopAllImages initializer above, so buildImageUrl can read it; any title or
     * imageUrl passed in is overwritten.
     */
    init {
        title = buildTitle()
        imageUrl = buildImageUrl()
    }

    private fun isIdSelectedTab(it : ShopTabImage) = it.shopTab.id == viewPagerTabSelected.id
    private fun isAllSelectedId() = viewPagerTabSelected.id == "All"

    private fun buildTitle() = context.getString(StringResources.shop_all_banner, getTitleSelectedTab())

    /**
     * For example, a tab titled "NEW ARRIVALS" becomes "New arrivals".
     */
    private fun capitalizeTitleTab() =
        viewPagerTabSelected.title.lowercase(Locale.ROOT).capitalize()

    private fun getTitleSelectedTab() =
        context.getString(StringResources.products).let { productTitle ->
            if (!isAllSelectedId()) {
                capitalizeTitleTab()
            } else {
                productTitle
            }
        }

    private fun buildImageUrl() : String? {
        return if (hasImageBackground()) {
            // hasImageBackground has just confirmed a non-empty id, so the empty fallback only
            // satisfies the nullable type.
            ProductImageUrl(getImageId() ?: "").pngAlphaUrl
        } else {
            null
        }
    }

    override fun hasImageBackground(): Boolean {
        val imageId = getImageId()
        return !imageId.isNullOrEmpty()
    }

    /**
     * Takes the first image whose tab id equals the selected tab's id; null when there are no
     * images or none match.
     */
    private fun getImageId() : String? {
        shopAllImages?.let {
            it.firstOrNull{convertToShopAllImages ->
                isIdSelectedTab(convertToShopAllImages)
            }
        }?.let{
            it.imageId
        }?.run{
            return this
        }
        return null
    }
}
