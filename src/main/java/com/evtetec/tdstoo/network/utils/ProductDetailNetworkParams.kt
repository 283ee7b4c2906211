/*
 * Provides a fixed, comma-separated expand list for product detail requests.
 */
package com.evtetec.tdstoo.network.utils

import org.jsoup.internal.StringUtil

class ProductDetailNetworkParams {
    companion object {
        /**
         * Builds the comma-separated list of product detail parameters.
         */
        fun getServiceCallParams(): String {
            val expandParams = arrayListOf(
                AVAILABILITY_PARAM,
                PROMOTIONS_PARAM,
                OPTIONS_PARAM,
                IMAGES_PARAM,
                VARIATIONS_PARAM,
                SET_PRODUCTS_PARAM,
                PRICES_PARAM)
            // Joins the entries in list order with no spaces, giving
            // "availability,promotions,options,images,variations,set_products,prices".
            return StringUtil.join(expandParams, ",")
        }
    }
}

private const val AVAILABILITY_PARAM = "availability"
private const val PROMOTIONS_PARAM = "promotions"
private const val OPTIONS_PARAM = "options"
private const val IMAGES_PARAM = "images"
private const val VARIATIONS_PARAM = "variations"
private const val SET_PRODUCTS_PARAM = "set_products"
private const val PRICES_PARAM = "prices"
