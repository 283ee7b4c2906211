/*
 * Integer codes that product list rows pass to their base class: PRODUCT is 1, EMPTY is 2.
 */
package com.evtetec.tdstoo.network.models.viewtypes.product.list

@Retention(AnnotationRetention.RUNTIME)
annotation class ItemType {
    companion object {
        const val PRODUCT = 1
        const val EMPTY = 2
    }
}
