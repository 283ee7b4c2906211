/*
 * Drives the whole app against the test server with a signed-in account. Each test sets the
 * sign-in service's account, launches the app, signs in from the profile tab, then presses the
 * wish list item's add-to-bag button and checks what follows. The account is cleared in finally,
 * so a failing test leaves no account behind, and freshServer resets the server after every test.
 * tab() switches the bottom tab and returns the shown fragment's view, where the tests look for
 * buttons.
 */
package com.evtetec.tdstoo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.wedgits.bag.editProduct.ProductQuantityView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in guest's wish list item, added to the bag from the wish list tab, goes into the basket through the cart manager. */
@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {

    @After
    public void freshServer() throws Exception {
        com.evtetec.tdstoo.AppDriver.freshServer(); // the wish list item stays in the customer's basket
    }

    @Test
    public void wishListItemsAddToBagPutsItInTheCustomersBasket() throws Exception {
        // The profile and token stand for an account already signed in with the sign-in service;
        // after the app signs in, the test expects the customer id registered-1.
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        try {
            AppDriver.launch();
            MainActivity main = (MainActivity) AppDriver.next();
            RecyclerView profile = (RecyclerView) tab(main, R.id.profileTab).findViewById(R.id.profileInfoRecyclerView);
            // The profile list fills asynchronously; await polls until its first row exists,
            // because that row holds the sign-in button.
            assertTrue(AppComponents.await(() -> profile.findViewHolderForAdapterPosition(0) != null));
            profile.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
            AndroidApplication app = AndroidApplication.Companion.getAndroidApplication();
            assertTrue("not signed in", AppComponents.await(() -> "registered-1".equals(app.userInfoStore.getCustomerId())));

            View wishList = tab(main, R.id.wishListTab);
            // The wish list loads after sign-in, so the button must both exist and be shown before
            // it is clicked.
            assertTrue("the wish list shows no item", AppComponents.await(() -> wishList.findViewById(R.id.btn_wishlist_cta) != null
                    && wishList.findViewById(R.id.btn_wishlist_cta).isShown()));
            wishList.findViewById(R.id.btn_wishlist_cta).performClick();

            // The basket id is read right after the click; the await below then polls the server's
            // copy of that basket until product 2001, the wish list item, appears in it.
            String basketId = app.userInfoStore.getBasketId();
            server.Store store = AppDriver.server().store();
            assertTrue("the item is not in the basket", AppComponents.await(
                    () -> store.getBasket(basketId).toString().contains("\"2001\"")));
            // The cart manager takes the signed-in account's email.
            assertEquals("mia@example.com", main.cartManager.getEmail());
        } finally {
            OneID.setAccount(null);
        }
    }

    /** A personalizable wish list item's add to bag opens the options drawer with the product's quantity (none in the bag yet). */
    @Test
    public void personalizableWishListItemsAddToBagShowsItsQuantity() throws Exception {
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        try {
            server.Store store = AppDriver.server().store();
            // List WL-1 of customer registered-1 is emptied on the server first, so the mug added
            // below is its only item and owns the only add-to-bag button.
            for (JsonElement item : store.productList("registered-1", "WL-1").getAsJsonArray("customer_product_list_items")) {
                store.removeListItem("registered-1", "WL-1", item.getAsJsonObject().get("id").getAsString());
            }
            JsonObject mug = new JsonObject();
            mug.addProperty("product_id", "3002"); // the Monogram Mug, its initials not chosen yet
            store.addListItem("registered-1", "WL-1", mug);
            AppDriver.launch();
            MainActivity main = (MainActivity) AppDriver.next();
            RecyclerView profile = (RecyclerView) tab(main, R.id.profileTab).findViewById(R.id.profileInfoRecyclerView);
            assertTrue(AppComponents.await(() -> profile.findViewHolderForAdapterPosition(0) != null));
            profile.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
            AndroidApplication app = AndroidApplication.Companion.getAndroidApplication();
            assertTrue("not signed in", AppComponents.await(() -> "registered-1".equals(app.userInfoStore.getCustomerId())));

            View wishList = tab(main, R.id.wishListTab);
            assertTrue("the wish list shows no item", AppComponents.await(() -> wishList.findViewById(R.id.btn_wishlist_cta) != null
                    && wishList.findViewById(R.id.btn_wishlist_cta).isShown()));
            wishList.findViewById(R.id.btn_wishlist_cta).performClick();

            View decor = main.getWindow().getDecorView();
            // Searching from the window's decor view also covers views outside the wish list
            // fragment's own view.
            assertTrue("the options drawer shows no quantity", AppComponents.await(() -> !AppDriver.views(decor, ProductQuantityView.class).isEmpty()));
            assertEquals("Monogram Mug", AppDriver.views(decor, ProductQuantityView.class).get(0).getBinding().productName.getText().toString());
        } finally {
            OneID.setAccount(null);
        }
    }

    /**
     * Clicks the bottom tab and lets the main looper run up to five seconds of queued work so the
     * navigation finishes. It then returns the view of the fragment the nav host now shows;
     * requireView throws if that fragment has no view yet.
     */
    private static View tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }
}
