/*
 * Identifies a wish list entry by product id, with an optional item id.
 */
package app.model

data class WishListItemHeader(val productId: String,
                              val itemId: String?)
