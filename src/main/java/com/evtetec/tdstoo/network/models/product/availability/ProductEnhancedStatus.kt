/*
 * Four availability states that ProductEnhancedAvailability's status field can hold.
 */
package com.evtetec.tdstoo.network.models.product.availability

enum class ProductEnhancedStatus {
    IN_STOCK,
    BACKORDER,
    PREORDER,
    NOT_AVAILABLE
}
