/*
 * Wraps a recommended product's id, name, image URL, prices and raw personalization string so it
 * can be handled as an IWishListProduct. Only the getters for those constructor values and the
 * mobile-exclusion flag depend on input. Every other method returns a fixed answer, so the item
 * never reports variants, inventory, quantity, a product class or wish-list membership.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.DefaultButtonCTA
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.ui.behavior.product.PersonalizationMapper

class RecommendationProduct(
    private val id: String,
    private val name: String,
    private val imageUrl: String,
    private val pricesOffered: PricesOffered,
    private val rawPersonalization: String?,
    private val mobileExcluded: Boolean?
) : IWishListProduct {

    override fun getId(): String = id

    override fun getName(): String = name

    override fun getImageUrl(): String = imageUrl

    override fun getPricesOffered(): PricesOffered = pricesOffered

    /**
     * Parsing runs anew on every call with a fresh PersonalizationMapper, so the result is not
     * cached and repeated calls repeat the work.
     */
    override fun getPersonalization(): Personalization? =
        PersonalizationMapper().parsePersonalization(rawPersonalization)

    /**
     * A missing flag counts as not excluded: mobileExcluded = null gives false.
     */
    override fun isMobileExcluded(): Boolean = mobileExcluded ?: false

    override fun hasVariants(): Boolean = false

    override fun isWishListProduct(): Boolean = false

    override fun isPersonalizable(): Boolean = false

    override fun getProductQuantity(): Int = 0

    override fun isVariantOrMasterItem(): Boolean = false

    override fun isSFLaterProduct(): Boolean = false

    override fun isGiftWrappable(): Boolean = false

    /**
     * Every recommendation shares the single DefaultButtonCTA object, which is always enabled.
     */
    override fun getCTA(): IProductButtonCTA =
        DefaultButtonCTA

    override fun getProductClass(): String? =
        null

    override fun getInventory(): Inventory? =
        null

    override fun getVariantAttributes(): List<VariantAttribute>? =
        null

    override fun getVariants(): List<Variant>? =
        null
}
