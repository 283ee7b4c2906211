/*
 * Lists section constants; each enum singleton carries one mutable, optional dataText shared
 * across the app.
 */
package app.fragments.args

enum class ProductDetailSection(var dataText: String? = null) {

    PRODUCT_DETAIL,
    SHIPPING_DETAIL,
    PERSONALIZATION_DETAIL,
    PRODUCT_VARIANTS,
    PROMOTIONS_DETAIL,
    PRODUCT_REVIEW,
    WRITE_REVIEW,
    REVIEW_DETAILS,
    PHOTO_GALLERY;

}
