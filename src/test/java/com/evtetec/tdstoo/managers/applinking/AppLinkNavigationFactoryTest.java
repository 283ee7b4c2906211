/*
 * Runs links through the steps the app uses: toAppLinkDetails parses the URI, defineLinkNavigation
 * picks a navigation, and setDataAndNavigation calls one method of a recording callback. Each test
 * compares the string that callback recorded. The plain Application in the config keeps the app's
 * own Application class out of these tests.
 */
package com.evtetec.tdstoo.managers.applinking;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import app.extensions.UriKt;

import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory;
import com.evtetec.tdstoo.managers.applinking.utils.AppLinkNavigationFactory.Navigation.AppLinkNavigationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which screen an incoming app link opens: the link is mapped and routed as the app does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLinkNavigationFactoryTest {

    /** Records the screen the navigation asks for. */
    private static final class Screen implements AppLinkNavigationCallback {
        /**
         * Stays "nothing" if no callback method is called, so a link that navigates nowhere can be
         * told apart from a wrong screen.
         */
        String opened = "nothing";

        @Override public void toWebBrowser(String originalUri) { opened = "browser " + originalUri; }
        @Override public void toFeatured() { opened = "featured"; }
        @Override public void toProductDetail(String productId, String originalUri) { opened = "product " + productId; }
        @Override public void toProductListSearchPage(String searchTerm) { opened = "search " + searchTerm; }
        @Override public void toProductListCategoryPage(String categoryId, String refinementsQuery) {
            opened = "category " + categoryId + " [" + refinementsQuery + "]";
        }
        @Override public void toMyBag() { opened = "bag"; }
        @Override public void toOrderHistory() { opened = "orders"; }
        @Override public void toAccount() { opened = "account"; }
        @Override public void toWishList() { opened = "wishlist"; }
    }

    /**
     * webOnly goes to toAppLinkDetails; with true, the my-bag link below goes to the browser
     * instead of its tab.
     */
    private static String open(String link, boolean webOnly) {
        Screen screen = new Screen();
        new AppLinkNavigationFactory()
                .defineLinkNavigation(UriKt.toAppLinkDetails(Uri.parse(link), webOnly))
                .setDataAndNavigation(screen);
        return screen.opened;
    }

    @Test
    public void pathLinksOpenTheirTabs() {
        assertEquals("featured", open("https://shop.example/", false));
        assertEquals("account", open("https://shop.example/account/", false));
        assertEquals("wishlist", open("https://shop.example/wish-list", false));
        // A query parameter such as cmp doesn't change which tab a path opens.
        assertEquals("bag", open("https://shop.example/my-bag?cmp=mail", false));
        assertEquals("orders", open("https://shop.example/order-history", false));
    }

    @Test
    public void productSearchAndCategoryLinksCarryTheirParameters() {
        assertEquals("product 412345678901",
                open("https://shop.example/plush-412345678901.html?cmp=x", false));
        // On the search path, q is the term even when originalTerm differs. On any other path,
        // originalTerm alone turns the link into a search for it.
        assertEquals("search hat", open("https://shop.example/search?q=hat&originalTerm=cap", false));
        assertEquals("search cap", open("https://shop.example/toys?x=1&originalTerm=cap", false));
        // The category id comes from cgid, and the whole query string is passed on as the
        // refinements.
        assertEquals("category toys [cgid=toys&prefn=color&prefv=red]",
                open("https://shop.example/c?cgid=toys&prefn=color&prefv=red", false));
    }

    @Test
    public void productLinkUnderCategoryFoldersOpensTheProduct() {
        assertEquals("product 412345678901",
                open("https://shop.example/toys/plush/plush-412345678901.html", false));
    }

    @Test
    public void unknownAndWebOnlyLinksGoToTheBrowserWithoutLooping() {
        // A link with no screen goes to the browser with #no_ul appended. A link already ending in
        // #no_ul gets no second one, so it reaches the browser unchanged.
        assertEquals("browser https://shop.example/help/faq#no_ul", open("https://shop.example/help/faq", false));
        assertEquals("browser https://shop.example/help/faq#no_ul", open("https://shop.example/help/faq#no_ul", false));
        assertEquals("browser https://shop.example/my-bag", open("https://shop.example/my-bag", true));
    }
}
