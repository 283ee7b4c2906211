/*
 * Builds the price string for a product detail: the offer range when the product has a sale,
 * otherwise the list range, with each bound formatted through a new PriceFactory.
 */
package com.evtetec.tdstoo.utils.prices

import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail
import com.evtetec.tdstoo.network.models.product.price.PriceFactory

class ProductPriceUtil() {

    fun formatPrice(price : String) : String{
        val priceFactory = PriceFactory()
        return priceFactory.getPrice(price).toString()
    }

    fun getProductDetailPrice(productDetail: OcApiProductDetail) : String{
        val pricesOffered = productDetail.getPricesOffered()
        // A product with no prices offered gives an empty string.
        if (pricesOffered == null) {
            return ""
        } else if (pricesOffered.hasSale()) {
            val priceRangeStartValue = pricesOffered.offerMin.amount()
            // For example, an offer range of 5 to 8 gives formatPrice("5.0") + " - " +
            // formatPrice("8.0"); equal bounds give only the first value.
            var price = formatPrice(priceRangeStartValue.toDouble().toString())
            if (pricesOffered.offerPricesNotEquivalent()) {
                val priceRangeEndValue = pricesOffered.offerMax.amount()
                price += " - ${formatPrice(priceRangeEndValue.toDouble().toString())}"
            }
            return price;
        } else {
            // List bounds are read with value(), while offer bounds use amount().
            val priceRangeStartValue = pricesOffered.listMin.value()
            var price = formatPrice(priceRangeStartValue.toDouble().toString())
            if (pricesOffered.listPricesNotEquivalent()) {
                val priceRangeEndValue = pricesOffered.listMax.value()
                price += " - ${formatPrice(priceRangeEndValue.toDouble().toString())}"
            }
            return price;
        }
    }
}
