/*
 * Totals basket savings: each product item adds its list-minus-offer price gap times quantity, and
 * order-level discounts are added once at the end.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels

import com.evtetec.tdstoo.network.models.product.price.Price
import com.evtetec.tdstoo.network.models.product.price.ProductPrice

private fun calculateSavingsValue(
    ocapiBasketItem: OcapiBasketItem
): Price {
    // Stays zero when pricings are null, either price is invalid, or both prices match.
    var totalSavings: Price = ProductPrice.ZERO
    val basketPricings = ocapiBasketItem.pricings

    // Only calculate savings if MSRP differs from the basket selling price
    if (basketPricings != null && basketPricings.listMax.isValid() && basketPricings.offerMax.isValid() &&
        basketPricings.listMax != basketPricings.offerMax
    ) {
        // Get MSRP and basket selling price
        val listMax = basketPricings.listMax
        val offerMax = basketPricings.offerMax
        // For example, list 20, offer 15 and quantity 3 give (20 - 15) × 3 = 15.
        totalSavings = listMax.subtract(offerMax).multiply(ocapiBasketItem.quantity)
    }
    return totalSavings
}

fun OcapiBasket.getTotalSaving(): Price {
    var totalSavings: Price = ProductPrice.ZERO
    productItems?.forEach {
        totalSavings =
            totalSavings.add(calculateSavingsValue(ocapiBasketItem = it))
    }
    // When productItems is null, only the order discounts are returned.
    return totalSavings.add(orderTotalDiscounts)
}
