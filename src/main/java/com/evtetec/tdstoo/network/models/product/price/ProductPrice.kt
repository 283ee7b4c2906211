/*
 * Wraps an immutable BigDecimal as a valid Price. Each add, subtract and multiply returns a new
 * ProductPrice built from the other operand's amount(), so an InvalidPrice operand counts as zero.
 */
package com.evtetec.tdstoo.network.models.product.price

import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.JvmField

class ProductPrice(private val price: BigDecimal): Price, Serializable {
    override fun value(): String {
        return price.toString()
    }

    override fun amount(): BigDecimal {
        return price
    }

    override fun isLowerThan(price: Price): Boolean {
        return amount() < price.amount()
    }

    override fun isGreaterThan(price: Price): Boolean {
        return amount() > price.amount()
    }

    override fun subtract(price: Price): Price {
        return ProductPrice(this.price.subtract(price.amount()))
    }

    override fun add(price: Price): Price {
        return ProductPrice(this.price.add(price.amount()))
    }

    /**
     * The scale is kept, so 2.50 times 3 gives 7.50.
     */
    override fun multiply(number: Int): Price {
        return ProductPrice(this.price.multiply(number.toBigDecimal()))
    }

    override fun isValid(): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val o = other ?: return false

        return if (ProductPrice::class.java != o.javaClass) {
            // Uses compareTo rather than BigDecimal.equals, so 1.0 and 1.00 are equal prices.
            false
        } else price.compareTo((o as Price).amount()) == 0
    }

    override fun hashCode(): Int {
        // Keeps hashCode consistent with equals. Stripping zeros turns 1.00 and 1.0 into 1 with
        // the same hash, and every zero such as 0 or 0.00 maps straight to 0.
        return if (price.signum() == 0) 0 else price.stripTrailingZeros().hashCode()
    }

    override fun toString(): String {
        return Price.format.formatPriceInCurrency(price.toFloat())
    }

    companion object {
        @JvmField
        val ZERO: ProductPrice = ProductPrice(BigDecimal.ZERO)
    }
}
