/*
 * Adapts an OcApiProductDetail to IWishListProduct, together with a raw personalization string.
 * Most getters pass straight through to the wrapped detail. The remaining methods derive flags
 * from the detail's type and product class, or from the personalization parsed on demand. getCTA
 * hands this adapter to ProductCtaResolver, which reads these flags to pick the product's button.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import app.pritazo.ProductCtaResolver
import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA
import com.evtetec.tdstoo.network.models.product.badges.ProductBadge
import com.evtetec.tdstoo.network.models.request.Personalization
import com.evtetec.tdstoo.ui.behavior.product.PersonalizationMapper

class FromWishListToProduct (
    private val ocApiProductDetail: OcApiProductDetail,
    private val personalization: String?
): IWishListProduct {

    override fun getCTA(): IProductButtonCTA {
        // A new resolver is built on each call, and it receives this adapter, so it sees the
        // derived flags below rather than the raw detail.
        val ctaResolver: ProductCtaResolver = ProductCtaResolver()
        return ctaResolver.resolve(this)
    }

    override fun hasVariants(): Boolean {
        // A missing type counts as having no variants.
        return ocApiProductDetail.type?.isMaster() == true
    }

    override fun isForceSellOut(): Boolean {
        return ocApiProductDetail.isForceSellOut()
    }

    override fun isVariantOrMasterItem(): Boolean {
        // True for master items and for variant items; a null type gives false.
        return ocApiProductDetail.type?.isMaster() == true || ocApiProductDetail.type?.isVariant() == true
    }

    override fun getVariantDetails(): String {
        // Keeps the first two entries in iteration order, one "name: value" line each, separated
        // by a blank line. For example, Color to Red, Size to M and Width to Wide give "Color:
        // Red\n\nSize: M".
        return ocApiProductDetail.sflVariants
            .toList()
            .filterIndexed { index, _ -> index < 2 }
            .map { "${it.first}: ${it.second}" }
            .joinToString("\n\n")
    }

    override fun isMobileExcluded(): Boolean {
        val bundle: Boolean = ocApiProductDetail.type?.isBundle() == true
        val gc: Boolean = ocApiProductDetail.type?.isCollection() == true
        // Only the exact, case-sensitive product class "OGC" excludes the item.
        val ogc: Boolean = !getProductClass().isNullOrEmpty() && "OGC" == getProductClass()
        // A null answer from the detail counts as not excluded.
        val mobileExcluded: Boolean = ocApiProductDetail.isMobileExcluded() ?: false
        // Excluded if any single check holds: bundle type, collection type, "OGC" class or the
        // detail's own flag.
        return bundle || gc || ogc || mobileExcluded
    }

    override fun isPersonalizable(): Boolean {
        return ocApiProductDetail.isPersonalizable()
    }

    override fun isGiftWrappable(): Boolean {
        // Parses the stored string again on each call; a null result or any other option id gives
        // false.
        return getPersonalization()?.optionId == "giftwrap"
    }

    override fun isSFLaterProduct(): Boolean {
        // Reports false here, so this adapter is never treated as a save-for-later item.
        return false
    }

    override fun isWishListProduct(): Boolean {
        // Reports false as well, even though the data comes from the wish list.
        return false
    }

    override fun isReleaseSoon(): Boolean {
        return ocApiProductDetail.isReleaseSoon()
    }

    override fun getId(): String {
        return ocApiProductDetail.getId()
    }

    override fun getName(): String {
        return ocApiProductDetail.getName()
    }

    override fun getPricesOffered(): PricesOffered? {
        return ocApiProductDetail.getPricesOffered()
    }

    override fun getImageUrl(): String {
        return ocApiProductDetail.getImageUrl()
    }

    override fun getVariants(): List<Variant>? {
        return ocApiProductDetail.getVariants()
    }

    override fun getVariantAttributes(): List<VariantAttribute>? {
        return ocApiProductDetail.getVariantAttributes()
    }

    override fun getInventory(): Inventory? {
        return ocApiProductDetail.productFromInventories
    }

    override fun getProductQuantity(): Int {
        return ocApiProductDetail.getProductQuantity()
    }

    override fun getPersonalization(): Personalization? {
        // A new mapper parses the raw string on every call; nothing is cached.
        return PersonalizationMapper().parsePersonalization(personalization)
    }

    override fun getProductClass(): String? {
        return ocApiProductDetail.getProductClass()
    }

    override fun getProductBadges(): List<ProductBadge>? {
        return ocApiProductDetail.getProductBadges()
    }
}
