package app.sections

import app.fragments.args.ProductDetailSection

/**
 * A section of the product details stack, with the product detail page it stands for.
 */
enum class PageSection(val pageType: ProductDetailSection?) {
    PRODUCT_DETAILS(ProductDetailSection.PRODUCT_DETAIL),
    SHIPPING_DETAILS(ProductDetailSection.SHIPPING_DETAIL)
}
