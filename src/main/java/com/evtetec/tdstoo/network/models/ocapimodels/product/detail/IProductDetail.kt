/*
 * Full product contract used by detail screens, combining IProduct with badges and Serializable.
 * Implementers must supply images, variants, inventory, quantity, personalization and the core
 * flags. The optional flags default to false, and the availability lookups default to null, so
 * implementers without that data stay valid.
 */
package com.evtetec.tdstoo.network.models.ocapimodels.product.detail

import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.Variant
import com.evtetec.tdstoo.network.models.ocapimodels.VariantAttribute
import com.evtetec.tdstoo.network.models.ocapimodels.product.IProduct
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability
import com.evtetec.tdstoo.network.models.request.Personalization
import java.io.Serializable

interface IProductDetail : Serializable, IProduct, IBadgeWishList {
    fun getImageUrl(): String
    fun getVariants(): List<Variant>?
    fun getVariantAttributes(): List<VariantAttribute>?
    fun getInventory(): Inventory?
    fun getProductQuantity(): Int
    fun getPersonalization(): Personalization?
    fun getProductClass(): String?
    fun hasVariants(): Boolean
    /**
     * Defaults to false; only implementers with size information override it.
     */
    fun hasSizeInfo(): Boolean = false
    fun isPersonalizable(): Boolean
    fun isGiftWrappable(): Boolean
    fun isSFLaterProduct(): Boolean
    fun isForceSellOut(): Boolean = false
    fun isWishListProduct(): Boolean
    /**
     * Gated, release-soon and Toys for Tots all default to false unless an implementer overrides
     * them.
     */
    fun isGatedProduct(): Boolean = false
    fun isReleaseSoon(): Boolean = false
    fun isToysForTots(): Boolean = false
    /**
     * Keyed by String, presumably the variant id; null means no per-variant availability is known.
     */
    fun getVariantsAvailability(): Map<String, ProductEnhancedAvailability>? = null

    fun getEnhancedAvailability(): ProductEnhancedAvailability? = null

}
