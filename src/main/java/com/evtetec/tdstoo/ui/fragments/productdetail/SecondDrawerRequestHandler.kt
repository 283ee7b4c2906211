/*
 * Opens the second drawer for whichever detail section is tapped by passing that section to
 * openSecondDrawerCallback.
 */
package com.evtetec.tdstoo.ui.fragments.productdetail

import app.fragments.args.ProductDetailSection

internal class SecondDrawerRequestHandler(
    private val fragment: FlatProductDetailFragment
) : (ProductDetailSection) -> Unit {
    override fun invoke(fragmentType: ProductDetailSection) {
        fragment.openSecondDrawerCallback(fragmentType)
    }
}
