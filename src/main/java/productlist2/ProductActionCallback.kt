package productlist2

/**
 * What a product card hands to a wish list toggle: the handler unchecks the card's heart when the
 * change does not go through (the request fails, or sign-in is closed).
 */
interface ProductActionCallback {
    fun resetWishListCheckbox()

    fun onError() = resetWishListCheckbox()

    fun onCancel() = resetWishListCheckbox()
}
