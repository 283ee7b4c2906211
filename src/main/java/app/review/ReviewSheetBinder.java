/*
 * Member-injection helper that writes a ProductDetailViewModelFactory straight into a fragment's
 * factory field, which must therefore be reachable from this package.
 */
package app.review;

import app.checkout.ProductDetailViewModel;
import dagger.MembersInjector;

public abstract class ReviewSheetBinder implements MembersInjector<ProductDetailBaseFragment> {
    public static void bindSortOption(ProductDetailBaseFragment helper, ProductDetailViewModel.ProductDetailViewModelFactory productDetailViewModelFactory) {
        helper.factory = productDetailViewModelFactory;
    }
}
