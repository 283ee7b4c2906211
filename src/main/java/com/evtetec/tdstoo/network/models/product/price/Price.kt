/*
 * Defines the amount, comparison, arithmetic and validity contract that ProductPrice and
 * InvalidPrice implement. The JsonAdapter annotation makes Gson build instances through
 * ProductPriceDeserializer.
 */
package com.evtetec.tdstoo.network.models.product.price

import com.evtetec.tdstoo.network.deserializers.ProductPriceDeserializer
import com.evtetec.tdstoo.utils.product.ProductPriceFormat
import com.google.gson.annotations.JsonAdapter
import java.math.BigDecimal
import kotlin.jvm.JvmField

@JsonAdapter(ProductPriceDeserializer::class)
interface Price {
    fun value(): String
    fun amount(): BigDecimal

    fun isLowerThan(price: Price): Boolean
    fun isGreaterThan(price: Price): Boolean

    fun subtract(price: Price): Price
    fun add(price: Price): Price
    fun multiply(number: Int): Price

    fun isValid(): Boolean

    companion object {
        /**
         * Exposed as a static field so Java callers share the single formatter that
         * ProductPrice.toString uses.
         */
        @JvmField
        val format: ProductPriceFormat = ProductPriceFormat()
    }
}
