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
    override val id: String,
    override val name: String,
    override val imageUrl: String,
    override val pricesOffered: PricesOffered,
    private val rawPersonalization: String?,
    private val mobileExcluded: Boolean?
) : IWishListProduct {

    /**
     * Parsed again from the raw string on every read; the result is not cached.
     */
    override val personalization: Personalization?
        get() = PersonalizationMapper().parsePersonalization(rawPersonalization)

    /**
     * A missing flag counts as not excluded.
     */
    override fun isMobileExcluded(): Boolean = mobileExcluded ?: false

    /**
     * These are fixed defaults: a recommendation has no variants, wish-list state,
     * personalization, quantity, save-for-later or gift wrap.
     */
    override fun hasVariants(): Boolean = false

    override fun isWishListProduct(): Boolean = false

    override fun isPersonalizable(): Boolean = false

    override val productQuantity: Int = 0

    override fun isVariantOrMasterItem(): Boolean = false

    override fun isSFLaterProduct(): Boolean = false

    override fun isGiftWrappable(): Boolean = false

    /**
     * This is always the shared add-to-bag button, which is always enabled.
     */
    override val cta: IProductButtonCTA
        get() = DefaultButtonCTA

    /**
     * This type carries no catalog details, so these are always null.
     */
    override val productClass: String?
        get() = null

    override val inventory: Inventory?
        get() = null

    override val variantAttributes: List<VariantAttribute>?
        get() = null

    override val variants: List<Variant>?
        get() = null
}
