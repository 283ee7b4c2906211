/*
 * Represents one chosen variant of a parent IProductDetail. It reports its own id and delegates
 * most data to the parent. It returns fixed values for variants, gift wrap and personalization.
 * Members it does not override, such as isForceSellOut, isReleaseSoon, badges and availability,
 * fall back to the interface defaults rather than to the parent.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.PricesOffered
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute
import com.evtetec.tdstoo.network.models.request.Personalization

class ProductDetailVariant(private val id: String, private val productDetail: IProductDetail) :
    IProductDetail {

    /**
     * The variant's own id; every other identifying field comes from the parent.
     */
    override fun getId(): String {
        return id
    }

    override fun getName(): String {
        return productDetail.getName()
    }

    override fun getPricesOffered(): PricesOffered? {
        return productDetail.getPricesOffered()
    }

    override fun getImageUrl(): String {
        return productDetail.getImageUrl()
    }

    override fun getVariants(): List<Variant>? {
       // Still returns the parent's variant list, even though hasVariants reports false.
       return productDetail.getVariants()
    }

    override fun getVariantAttributes(): List<VariantAttribute>? {
        return productDetail.getVariantAttributes()
    }

    override fun getInventory(): Inventory? {
        return productDetail.getInventory()
    }

    override fun getProductQuantity(): Int {
        return productDetail.getProductQuantity()
    }

    /**
     * Always null, whatever personalization the parent holds.
     */
    override fun getPersonalization(): Personalization? = null

    override fun hasVariants(): Boolean {
        // Fixed to false, so a variant is never treated as having further variants.
        return false
    }

    override fun isGiftWrappable(): Boolean {
        // Always false, whatever the parent reports.
        return false
    }

    override fun isSFLaterProduct(): Boolean {
        return productDetail.isSFLaterProduct()
    }

    override fun getProductClass(): String? {
        return productDetail.getProductClass()
    }

    override fun isWishListProduct(): Boolean {
        return productDetail.isWishListProduct()
    }

    override fun isPersonalizable(): Boolean {
        return productDetail.isPersonalizable()
    }

    override fun hasSizeInfo(): Boolean {
        return productDetail.hasSizeInfo()
    }
}
