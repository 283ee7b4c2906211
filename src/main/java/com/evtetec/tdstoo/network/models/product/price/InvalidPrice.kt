/*
 * Models a price that could not be read as a real amount. It compares as zero against any other
 * Price. add returns the other price unchanged, and multiply returns this same instance. isValid
 * reports false so callers can tell it apart from a genuine zero.
 */
package com.evtetec.tdstoo.network.models.product.price

import java.io.Serializable
import java.math.BigDecimal

/**
 * Behaves as a zero amount everywhere; the constructor string only feeds toString,
 * never value(), hashCode or comparisons.
 */
class InvalidPrice(private var value: String = ""): Price, Serializable {
    override fun value(): String {
        return amount().toString()
    }

    override fun amount(): BigDecimal {
        return BigDecimal.ZERO
    }

    override fun isLowerThan(price: Price): Boolean {
        return amount() < price.amount()
    }

    override fun isGreaterThan(price: Price): Boolean {
        return amount() > price.amount()
    }

    override fun subtract(price: Price): Price {
        return price
    }

    override fun add(price: Price): Price {
        return price
    }

    override fun multiply(number: Int): Price {
        return this
    }

    override fun isValid(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val o = other ?: return false

        // The exact class must match, so an InvalidPrice never equals ProductPrice.ZERO even
        // though both amounts are zero. Any two InvalidPrice instances are equal and hash alike,
        // whatever their strings.
        return if (InvalidPrice::class.java != o.javaClass) {
            false
        } else amount().compareTo((o as Price).amount()) == 0
    }

    override fun hashCode(): Int {
        return amount().hashCode()
    }

    override fun toString(): String {
        return value
    }
}
