/*
 * Reports each section selection to the product detail view model as a fragment view.
 */
package app.sections

import app.checkout.ProductDetailViewModel

class SectionSelectionHandler(private val viewModel: ProductDetailViewModel):
        SectionCallback {
    override fun onSectionSelected(sectionType: PageSection) {
        // Sections without a page type are ignored.
        sectionType.pageType?.let {
            viewModel.trackFragmentView(it)
        }
    }
}
