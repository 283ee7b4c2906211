/*
 * Opens the app from links. AppDriver.open starts SplashActivity with the link, and AppDriver.next
 * starts the activity the splash screen asked for. Each test then reads MainActivity's nav
 * controller and the nav host's shown fragment to see where the link led. Custom-scheme links name
 * a product, a search, a category or a tab, and a web link with no app screen is handed to the
 * browser while MainActivity still opens.
 */
package com.evtetec.tdstoo.managers.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.wdpro.commons.navigation.BackNavigationIdentifierConstants;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link opens the app at SplashActivity, as the manifest routes it, and MainActivity shows the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void productDeepLinkOpensTheProductDetail() throws Exception {
        // Robolectric doesn't install the content providers Picasso's library manifest adds (Picasso.get()'s context).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evtetec.tdstoo.com.squareup.picasso");
        Activity splash = AppDriver.open(BackNavigationIdentifierConstants.SHOP_DISNEY + "://product/1001");
        assertTrue(splash instanceof SplashActivity);
        Activity next = AppDriver.next();
        assertTrue("the splash screen did not start MainActivity", next instanceof MainActivity);
        MainActivity main = (MainActivity) next;
        // Product detail is a nested graph, so the test compares the graph id with the current
        // destination's parent, not with the destination itself.
        assertEquals(R.id.productDetailNavigation, main.navController.getCurrentDestination().getParent().getId());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The product id from the link's path reaches the shown fragment as its product_id
        // argument.
        assertEquals("1001", shown.requireArguments().getString("product_id"));
    }

    @Test
    public void searchLinkOpensTheProductListAndWishListLinkItsTab() throws Exception {
        AppDriver.open(BackNavigationIdentifierConstants.SHOP_DISNEY + "://search/plush");
        MainActivity main = (MainActivity) AppDriver.next();
        assertEquals(R.id.productListNavigation, main.navController.getCurrentDestination().getParent().getId());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        Fragment list = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The search term arrives as target_navigation, with source_type search.
        assertEquals("plush", list.requireArguments().getString("target_navigation"));
        assertEquals("search", list.requireArguments().getString("source_type"));

        AppDriver.open(BackNavigationIdentifierConstants.SHOP_DISNEY + "://wishlist");
        // The second link starts another MainActivity, taken from next() again; its current
        // destination is the wish list tab itself, not a nested graph.
        MainActivity second = (MainActivity) AppDriver.next();
        assertEquals(R.id.wishListTab, second.navController.getCurrentDestination().getId());
    }

    @Test
    public void categoryLinkOpensTheCategorysProductList() throws Exception {
        AppDriver.open(BackNavigationIdentifierConstants.SHOP_DISNEY + "://category/toys");
        MainActivity main = (MainActivity) AppDriver.next();
        assertEquals(R.id.productListNavigation, main.navController.getCurrentDestination().getParent().getId());
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        Fragment list = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("toys", list.requireArguments().getString("target_navigation"));
        // A category link gets source_type deeplink, where the search link got search.
        assertEquals("deeplink", list.requireArguments().getString("source_type"));
        // the server's toys, not its apparel
        assertTrue("the list shows no toy", com.evtetec.tdstoo.AppComponents.await(
                () -> list.getView() != null && com.evtetec.tdstoo.ui.checkout.CheckoutTest.shows(list.getView(), "Mouse Plush Small")));
        // By now the awaited toy is shown, so the absent shirt shows the list was filtered to the
        // category and is not still empty.
        assertFalse(com.evtetec.tdstoo.ui.checkout.CheckoutTest.shows(list.getView(), "Castle Logo T-Shirt"));
    }

    @Test
    public void appLinkWithoutAScreenOpensTheWebPage() throws Exception {
        AppDriver.server();
        // SplashActivity is started directly with a VIEW intent for a web link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/help/faq"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertTrue(AppDriver.next() instanceof MainActivity);
        // After next() has taken MainActivity, the next started intent is the browser's, carrying
        // the page with #no_ul appended.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/help/faq#no_ul", browser.getDataString());
    }
}
