package com.evtetec.tdstoo.utils.prices

import app.decoration.PriceTextBuilder

/**
 * offer and regular must be implemented. Formats with no range layout get empty defaults for
 * offerRange and range.
 */
interface PriceFormat {
    fun offer(truss: PriceTextBuilder)
    fun offerRange(truss: PriceTextBuilder) = Unit
    fun range(truss: PriceTextBuilder) = Unit
    fun regular(truss: PriceTextBuilder)
}
