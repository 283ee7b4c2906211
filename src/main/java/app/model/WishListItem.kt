/*
 * Pairs a wish list item's header with its detail record.
 */
package app.model

data class WishListItem(
        val header: WishListItemHeader,
        val detail: WishListItemDetail
)
