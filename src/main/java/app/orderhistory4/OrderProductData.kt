/*
 * Holds one ordered product's ID, its item total as text, and its group's status.
 */
package app.orderhistory4

data class OrderProductData(
    val productId: String,
    val price: String,
    val status: String
)
