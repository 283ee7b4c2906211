/*
 * Adds a settable, nullable String callback to the product-detail base fragment.
 */
package app.clicks

import app.review.ProductDetailBaseFragment

open class ClickCallbackHolder : ProductDetailBaseFragment() {
    var callback: ((String) -> Unit)? = null
}
