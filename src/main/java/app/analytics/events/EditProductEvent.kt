/*
 * Builds the analytics payload for editing a bag item. getHeaders writes the new quantity into the
 * basket item, builds a basket map from it, then adds product, price, user and personalization
 * fields. getBody labels the change by comparing the item's stored quantity with the new one.
 * Because getHeaders overwrites that stored quantity, getBody reports an increase or decrease only
 * when it is called before getHeaders. editAction drives the personalization fields: -1 means
 * removed, 1 means added, and 0 sets neither.
 */
package app.analytics.events

import analytics.AnalyticsUtils
import analytics.ProductTracking
import app.analytics.event.ErrorResponse
import app.teldezo.ProductLine
import app.checkout2.GetVppaHashedProductId
import com.evtetec.tdstoo.domain.model.BagItemToEdit
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasketItem
import com.evtetec.tdstoo.network.models.product.price.PriceFactory
import com.evtetec.tdstoo.network.models.product.price.ProductPrice
import com.evtetec.tdstoo.ui.models.UserProfile
import com.google.common.base.Optional
import java.math.BigDecimal

/**
 * Precondition: productDetail must be a ProductLine.PricesOffered2, or getHeaders throws at the cast.
 */
class EditProductEvent(
    private val basketItem: OcapiBasketItem,
    private val productDetail: ProductLine,
    private val userProfile: UserProfile,
    private val getHashedProductId: GetVppaHashedProductId,
    private val bagItemToEdit: BagItemToEdit,
    private val editAction: Int
) : ErrorResponse {

    /**
     * Returns "None" unless the item is personalizable and neither the personalization nor the
     * whole item is being removed. Otherwise it returns "0" for a valid price at or below zero, or
     * else the unit price times newQuantity, e.g. a price of 5 and a quantity of 2 give the value
     * of 10.
     */
    private fun getPersonalizationPrice(): String {
        var personalizationPriceText = "None"

        if (bagItemToEdit.isPersonalizable) {
            val personalizationPrice = PriceFactory().getPrice(bagItemToEdit.personalizationPrice)

            val removingOldPersonalization = editAction == -1
            // editAction 0 with no chosen options counts as removing the item, so no price is
            // reported.
            val removingItemFromBag =
                editAction == 0 && hasNoOptions()

            val personalizationPriceValid = personalizationPrice.isValid()

            val zeroPrice = ProductPrice(BigDecimal.ZERO)
            // Only a valid price that is not above zero is reported as "0"
            val zeroPersonalizationPrice = personalizationPriceValid && !personalizationPrice.isGreaterThan(zeroPrice)

            if (!removingOldPersonalization && !removingItemFromBag) {
                personalizationPriceText = if (zeroPersonalizationPrice) {
                    "0"
                } else {
                    val totalPersonalizationPrice = personalizationPrice.multiply(bagItemToEdit.newQuantity)
                    totalPersonalizationPrice.value()
                }
            }
        }

        return personalizationPriceText
    }

    private fun getChangeType(): String {
        // Quantity 3 edited to 1 compares as 1 and reports a decrease; 1 edited to 3 falls to
        // else.
        return when (basketItem.quantity.compareTo(bagItemToEdit.newQuantity)) {
            0 -> {
                "ProductUpdate"
            }
            1 -> {
                "Quantity Decrease"
            }
            else -> {
                "Quantity Increase"
            }
        }
    }

    private fun hasNoOptions(): Boolean {
        // This is also true for an empty option list, since an option counts only when its
        // optionValueId differs from "none".
        return bagItemToEdit.optionItems.none { it.optionValueId != "none" }
    }

    private fun applyNewQuantity() {
        basketItem.quantity = bagItemToEdit.newQuantity
    }

    override fun getErrorBody() = Optional.of("MyBag")

    override fun getHeaders(): Map<String?, String?> {
        val listPrice = (productDetail as ProductLine.PricesOffered2).listPrice()
        // Must run before buildBasketMapWithOptions so the map carries the edited quantity; it
        // also changes what getBody returns afterwards.
        applyNewQuantity()
        // The !! throws if the builder returns null.
        val basketMap = AnalyticsUtils.buildBasketMapWithOptions(
            listOf(basketItem), null, false, getHashedProductId, editAction, false
        )!!
        basketMap["link.category"] = "EditProduct"
        // Uses the sale price first, then the list price, else an empty string.
        basketMap["product.rev"] =
            productDetail.salePrice()?.value() ?: productDetail.listPrice()?.value() ?: ""
        basketMap["product.add"] = bagItemToEdit.newQuantity.toString()
        basketMap["product.title"] = productDetail.name
        basketMap["product.price"] = listPrice?.value()
        basketMap["guest.swid"] = ProductTracking.loggedInSwid(userProfile)
        basketMap["personalization.price"] = getPersonalizationPrice()

        // -1 marks a removed personalization, 1 an added one
        when (editAction) {
            -1 -> {
                basketMap["personalization.remove"] = "1"
            }
            1 -> {
                basketMap["personalization.add"] = "1"
            }
        }

        return basketMap
    }

    override fun getBody() = getChangeType()

    override fun getContentType() = Optional.of("Bag")
}
