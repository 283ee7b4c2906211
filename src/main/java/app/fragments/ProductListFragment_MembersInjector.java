/*
 * Static helpers that each assign one dependency straight into a field of a ProductListFragment;
 * the class is abstract, so callers use the static methods, and the four calls are independent, so
 * their order does not matter.
 */
package app.fragments;

import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.ui.fragments.productlist.ProductListFragment;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.GetBasketItemCount;

import app.session.AuthenticationChecker;

import dagger.MembersInjector;

public abstract class ProductListFragment_MembersInjector implements MembersInjector {
    /**
     * Stores the GetBasketItemCount in the fragment's navigator field; no null check is made.
     */
    public static void injectNavigator(ProductListFragment productListFragment, GetBasketItemCount getBasketItemCount) {
        productListFragment.navigator = getBasketItemCount;
    }

    /**
     * Stores the AuthenticationChecker in authenticationChecker.
     */
    public static void injectAnalytics(ProductListFragment productListFragment, AuthenticationChecker authenticationChecker) {
        productListFragment.authenticationChecker = authenticationChecker;
    }

    public static void injectSessionHelper(ProductListFragment productListFragment, SessionHelper sessionHelper) {
        productListFragment.sessionHelper = sessionHelper;
    }

    public static void injectUserProfile(ProductListFragment productListFragment, UserProfile userProfile) {
        productListFragment.userProfile = userProfile;
    }
}
