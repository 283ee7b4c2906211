/*
 * Drives the app under Robolectric through a signed-in customer's save-for-later round trip and
 * checks each move in three places: the server's basket, the server's product list and the bag
 * screen's tiles. The test signs in through the account tab, adds a product with the cart manager,
 * and opens the bag from the bag icon. It then uses a tile's popup menu, and afterwards the saved
 * tile's move-to-bag button. The tile helpers walk the bag's RecyclerView children, so they see
 * only tiles that are laid out. Every check polls with AppComponents.await until it holds.
 */
package com.evtetec.tdstoo.ui.activities.mybag;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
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
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.compound_views.mybag.ProductItemTile;
import com.evtetec.tdstoo.ui.wedgits.bag.safeforlater.SaveForLaterListView;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A signed-in customer's bag: "save for later" in a line's menu moves it to the customer's save-for-later list (the
 * server's basket loses it, the list holds it, the bag shows the saved section); "move to bag" on the saved item puts
 * it back in the basket through the cart manager and empties the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveForLaterTest {

    /**
     * Runs after every test, failed or not, so the server call happens whatever state the test
     * left behind.
     */
    @After
    public void freshServer() throws Exception {
        com.evtetec.tdstoo.AppDriver.freshServer(); // the line stays in the customer's basket
    }

    @Test
    public void saveForLaterMovesTheLineToTheSavedListAndMoveToBagBringsItBack() throws Exception {
        // The account is set before launch so the app starts with it, and the finally block clears
        // it even when an assertion fails, so later tests don't inherit it.
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        try {
            AppDriver.launch();
            MainActivity main = (MainActivity) AppDriver.next();
            signIn(main);
            // Product 2001 goes in with quantity 1, so saving it for later should leave zero
            // basket lines and moving it back should give exactly one bag tile.
            OcApiProductDetail detail = main.ocApiAdapter.getProduct("2001", "prices,availability").toBlocking().first();
            detail.setProductQuantity(1);
            // The basket id is kept so the same basket can be read from the server store later,
            // apart from the UI.
            String basketId = main.cartManager.addProduct(detail).toBlocking().first().getBasketId();
            server.Store store = AppDriver.server().store();

            main.binding.bagIcon.getLottieView().performClick();
            Activity next = AppDriver.next();
            assertTrue("the bag icon opened " + next, next instanceof BagActivity);
            BagActivity bag = (BagActivity) next;
            // Polls until the bag's list has laid out at least one product tile; reading it at
            // once could find the list still empty.
            assertTrue("the bag lists no product", AppComponents.await(() -> !bagTiles(bag).isEmpty()));

            bagTiles(bag).get(0).getBinding().moreActionKebab.performClick();
            // Robolectric keeps the last shown PopupMenu, and its click listener is called
            // directly with the save_for_later item, as a real tap on that item would do.
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.save_for_later));

            assertTrue("the server's basket still holds the line", AppComponents.await(() -> lines(store.getBasket(basketId)) == 0));
            // Checks the server list by searching its JSON text for the product_id entry of 2001.
            assertTrue("the saved list does not hold the product", AppComponents.await(() ->
                    store.productList("registered-1", "SFL-1").toString().contains("\"product_id\":\"2001\"")));
            // Both conditions sit in one await, so a screen updated only halfway (saved tile shown
            // but bag line not yet gone) keeps polling.
            assertTrue("the bag shows no saved item", AppComponents.await(() -> savedTiles(bag).size() == 1 && bagTiles(bag).isEmpty()));

            savedTiles(bag).get(0).getBinding().moveToBag.performClick();

            assertTrue("the line is not back in the basket", AppComponents.await(() ->
                    store.getBasket(basketId).toString().contains("\"2001\"")));
            // customer_product_list_items must be present and empty; if the key is missing, Gson's
            // getAsJsonArray returns null and size() throws.
            assertTrue("the saved list still holds the item", AppComponents.await(() ->
                    store.productList("registered-1", "SFL-1").getAsJsonArray("customer_product_list_items").size() == 0));
            assertTrue("the bag does not list the line again", AppComponents.await(() -> bagTiles(bag).size() == 1));
        } finally {
            OneID.setAccount(null);
        }
    }

    /** The account tab header's sign-in button; the session turns into the registered customer's. */
    private static void signIn(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.profileTab).performClick();
        // Runs queued main-thread work over five seconds of looper time so the profile fragment
        // and its list exist before they are looked up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        // The profile screen is the nav host's primary navigation fragment, and the sign-in button
        // is in the first row of its list.
        RecyclerView rows = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.profileInfoRecyclerView);
        assertTrue(AppComponents.await(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
        AndroidApplication app = AndroidApplication.Companion.getAndroidApplication();
        // Sign-in counts as done once the user info store reports customer id registered-1, the
        // same id the later product list lookup uses.
        assertTrue("not signed in", AppComponents.await(() -> "registered-1".equals(app.userInfoStore.getCustomerId())));
    }

    /**
     * A basket without product_items counts as zero lines, so an emptied basket that drops the key
     * still passes.
     */
    private static int lines(JsonObject basket) {
        return basket.has("product_items") ? basket.getAsJsonArray("product_items").size() : 0;
    }

    /** The bag's own lines: product tiles directly in its list. */
    private static List<ProductItemTile> bagTiles(BagActivity bag) {
        List<ProductItemTile> tiles = new ArrayList<>();
        RecyclerView list = bag.binding.bagContent.recyclerView;
        // Only direct children are checked, so tiles nested inside the saved-for-later section are
        // not counted as bag lines.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ProductItemTile) {
                tiles.add((ProductItemTile) list.getChildAt(i));
            }
        }
        return tiles;
    }

    /** The product tiles of the bag's saved-for-later section. */
    private static List<ProductItemTile> savedTiles(BagActivity bag) {
        List<ProductItemTile> tiles = new ArrayList<>();
        RecyclerView list = bag.binding.bagContent.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each SaveForLaterListView child is searched recursively, since its tiles sit deeper
            // in the view tree.
            if (list.getChildAt(i) instanceof SaveForLaterListView) {
                collect(list.getChildAt(i), tiles);
            }
        }
        return tiles;
    }

    /**
     * Depth-first walk: a ProductItemTile is added and not descended into, other ViewGroups are
     * searched child by child, and any other view is ignored.
     */
    private static void collect(View view, List<ProductItemTile> tiles) {
        if (view instanceof ProductItemTile) {
            tiles.add((ProductItemTile) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tiles);
            }
        }
    }
}
