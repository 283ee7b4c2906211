/*
 * Chooses the purchase button label and its enabled state for a product detail. resolve pulls
 * flags and availability from the detail, resolveCta applies a fixed precedence, and resolve may
 * then swap an enabled button for a log-in prompt on gated products.
 */
package app.pritazo

import app.resources.StringResources
import com.evtetec.tdstoo.network.models.ocapimodels.Inventory
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.IProductDetail
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.DefaultButtonCTA
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.IProductButtonCTA
import com.evtetec.tdstoo.network.models.ocapimodels.product.detail.cta.ProductButtonCTA
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedStatus

class ProductCtaResolver {

    private fun resolveCta(
        productId: String,
        inventory: Inventory?,
        toysforTots: Boolean,
        isReleaseSoon: Boolean,
        isForceSellOut: Boolean,
        availability: ProductEnhancedAvailability?,
        variantsAvailability: Map<String, ProductEnhancedAvailability>?,
    ):IProductButtonCTA {
        // Earlier branches win: coming soon, then forced sell-out, then the donation flag, then
        // enhanced availability, then inventory; so enhanced availability, when present, hides
        // inventory entirely.
        val finalCta = when {
            isReleaseSoon -> {
                ProductButtonCTA(StringResources.coming_soon, false)
            }
            isForceSellOut -> {
                ProductButtonCTA(StringResources.sold_out, false)
            }
            toysforTots -> {
                ProductButtonCTA(StringResources.add_donation_to_bag, true)
            }
            availability != null -> {
                // A per-variant entry keyed by productId replaces the product-level one; if the
                // map lacks the id, the product-level status is used.
                val status = (variantsAvailability?.get(productId) ?: availability)
                when (status.status) {
                    ProductEnhancedStatus.BACKORDER -> {
                        ProductButtonCTA(StringResources.back_order, true)
                    }
                    ProductEnhancedStatus.PREORDER -> {
                        ProductButtonCTA(StringResources.pre_order, true)
                    }
                    ProductEnhancedStatus.NOT_AVAILABLE -> {
                        ProductButtonCTA(StringResources.sold_out, false)
                    }
                    else -> DefaultButtonCTA
                }
            }
            inventory != null -> {
                when {
                    // Preorder is checked before backorder; an orderable item with stockLevel 0
                    // still shows sold out, disabled.
                    inventory.isPreorderable -> {
                        ProductButtonCTA(StringResources.pre_order, true)
                    }
                    inventory.isBackOrderable -> {
                        ProductButtonCTA(StringResources.back_order, true)
                    }
                    !inventory.isOrderable || inventory.stockLevel <= 0 -> {
                        ProductButtonCTA(StringResources.sold_out,false)
                    }
                    else -> {
                        DefaultButtonCTA
                    }
                }
            }

            else -> DefaultButtonCTA

        }

        return finalCta
    }

    /**
     * cacheId, when given, replaces the detail's own id as the variant lookup key.
     */
    fun resolve(detail: IProductDetail?, cacheId: String? = null, isAuthenticated: Boolean? = null): IProductButtonCTA {

        // A null detail gives DefaultButtonCTA without calling resolveCta.
        val resolveCta = detail?.let {
            resolveCta(
                productId = cacheId ?: detail.getId(),
                inventory = detail.getInventory(),
                toysforTots = detail.isToysForTots(),
                isReleaseSoon = detail.isReleaseSoon(),
                isForceSellOut = detail.isForceSellOut(),
                availability = detail.getEnhancedAvailability(),
                variantsAvailability = detail.getVariantsAvailability()
            )
        } ?: DefaultButtonCTA

        // The log-in label appears only when the chosen button is enabled, isAuthenticated is
        // explicitly false (null does not count) and the product is gated; disabled buttons such
        // as sold out are kept.
        return if(resolveCta.isEnabled() && isAuthenticated == false && detail?.isGatedProduct() == true){
            ProductButtonCTA(StringResources.log_in_and_purchase, true)
        } else resolveCta
    }
}
