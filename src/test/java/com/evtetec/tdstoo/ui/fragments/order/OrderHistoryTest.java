/*
 * Robolectric tests drive the app from the profile tab into the order history and on to an order's
 * detail, against a local HTTP server on AppDriver.SERVER_PORT. Both tests sign an account into
 * OneID, launch MainActivity, and place an order on the server through call, so the history has a
 * row to list. The helpers navigate by clicking views and then poll with AppComponents.await.
 * Before reading the nav host's primary fragment, shown idles the main looper so that queued
 * navigation has already run. The cancel test reads the order status back from the server to
 * confirm the tap reached it.
 */
package com.evtetec.tdstoo.ui.fragments.order;

import android.app.Activity;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.orders.model.OrderHistoryItemData;
import com.evtetec.tdstoo.ui.fragments.profileinfo.AccountScreensTest;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ComposeNodes;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.fragments.order.detail.OrderDetailFragment;
import com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment;
import com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import orderhistory2.OrderHistoryPagingAdapter;
import org.junit.After;
import org.junit.Test;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * Runs after every test: it clears the OneID account so the next test starts without one, then
     * calls AppDriver.freshServer.
     */
    @After
    public void signedOut() throws Exception {
        OneID.setAccount(null);
        AppDriver.freshServer();
    }

    /**
     * An order placed on the server shows in the profile tab's order history; tapping it opens its detail.
     * The profile lists its Order History row once signed in (the sign-in stand-in's account, from the
     * profile's header); the row opens the history.
     */
    @Test
    public void profileOrderHistoryListsPlacedOrderAndOpensItsDetail() throws Exception {
        Activity activity = start();
        // Two units of product 2001 are ordered; the history row's first product is checked below
        // against that product's name.
        String orderNo = placeOrder("2001", 2);

        Fragment history = openOrderHistory(activity);
        assertTrue("order history shows " + history, history instanceof OrderHistoryFragment);
        RecyclerView list = history.requireView().findViewById(R.id.ordersRecyclerView);
        OrderHistoryPagingAdapter adapter = (OrderHistoryPagingAdapter) list.getAdapter();
        assertNotNull(adapter);
        // The paging adapter loads its pages asynchronously, so the snapshot is polled until the
        // placed order appears rather than read once.
        assertTrue("no orders listed", AppComponents.await(() -> row(adapter, orderNo) != null));
        OrderHistoryItemData row = row(adapter, orderNo);
        // Each product entry is a pair whose second element holds the product name that the row
        // shows.
        assertEquals("Mouse Plush Small", row.getProducts().get(0).getSecond());

        tapRow(list, adapter, orderNo);
        assertTrue("order detail did not open", AppComponents.await(() -> shown(activity) instanceof OrderDetailFragment));
        Fragment detail = shown(activity);
        TextView title = detail.requireView().findViewById(R.id.main_text);
        // The title is the order number prefixed with '#', the same number placeOrder got back
        // from submitorder.
        assertEquals("#" + orderNo, title.getText().toString());
        RecyclerView sections = detail.requireView().findViewById(R.id.orderDetailsRecyclerView);
        assertTrue("no order detail sections", sections.getAdapter().getItemCount() > 1);
    }

    /** The order detail's Cancel action, confirmed in its dialog, cancels the order on the server and the detail shows it cancelled. */
    @Test
    public void cancelFromTheOrderDetailCancelsTheOrder() throws Exception {
        Activity activity = start();
        String orderNo = placeOrder("1002", 1);
        RecyclerView list = openOrderHistory(activity).requireView().findViewById(R.id.ordersRecyclerView);
        OrderHistoryPagingAdapter adapter = (OrderHistoryPagingAdapter) list.getAdapter();
        assertTrue("no orders listed", AppComponents.await(() -> row(adapter, orderNo) != null));
        OrderHistoryItemData row = row(adapter, orderNo);
        tapRow(list, adapter, orderNo);
        assertTrue("order detail did not open", AppComponents.await(() -> shown(activity) instanceof OrderDetailFragment));
        Fragment detail = shown(activity);

        // The action is polled because it only shows once the detail has loaded; isShown also
        // requires every ancestor to be visible.
        assertTrue("no cancel action", AppComponents.await(() -> {
            TextView cancel = detail.requireView().findViewById(R.id.actionItemOne);
            return cancel != null && cancel.isShown();
        }));
        TextView cancel = detail.requireView().findViewById(R.id.actionItemOne);
        assertEquals(activity.getString(R.string.cancel_order_action_text), cancel.getText().toString());
        // The click only opens a confirmation; ShadowAlertDialog returns the most recent dialog,
        // and its positive button goes on with the cancellation.
        cancel.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no confirmation dialog", dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // The server is queried directly, so this passes only once the cancellation has been
        // processed there; the IOException is rethrown unchecked because the lambda cannot throw
        // checked exceptions.
        assertTrue("the order was not cancelled on the server", AppComponents.await(() -> {
            try {
                return "Cancelled".equals(call("GET", "shop/orderstatusdetail?orderNumber=" + orderNo, null)
                        .getAsJsonObject("data").get("orderStatus").getAsString());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }));
        // The screen is checked on its own, since a changed server status does not show that the
        // detail refreshed.
        String canceled = activity.getString(R.string.order_canceled_text);
        assertTrue("the detail does not show the order cancelled", AppComponents.await(() -> shows(detail.requireView(), canceled)));
    }

    /**
     * Depth-first search of the view tree for a visible TextView whose text equals the given text
     * exactly; contentEquals also compares against spanned text.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app started with the sign-in stand-in holding a customer's account (signed in only when the app asks). */
    private static Activity start() throws Exception {
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        // AppDriver.next returns the launched activity, which the navigation helpers later cast to
        // MainActivity.
        AppDriver.launch();
        Activity activity = AppDriver.next();
        assertTrue(activity instanceof MainActivity);
        return activity;
    }

    /** The profile tab: sign in from its header, then its Order History row (listed once signed in). */
    private static Fragment openOrderHistory(Activity activity) throws Exception {
        activity.findViewById(R.id.profileTab).performClick();
        Fragment profile = shown(activity);
        assertTrue("profile tab shows " + profile, profile instanceof ProfileInfoFragment);
        RecyclerView rows = profile.requireView().findViewById(R.id.profileInfoRecyclerView);
        // Position 0 of the profile list holds the header with the sign-in button; it is awaited
        // because the RecyclerView lays out its rows asynchronously.
        assertTrue(AppComponents.await(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
        // Sign-in counts as done once MainActivity's userProfile holds an OCAPI profile; the Order
        // History row is awaited only after that.
        assertTrue("not signed in", AppComponents.await(() -> ((MainActivity) activity).userProfile.getOcapiProfile() != null));
        String title = activity.getString(R.string.info_new_order_history);
        // AccountScreensTest.row looks the row up by its title text, and the result is clicked to
        // open the history.
        assertTrue("no order history row", AppComponents.await(() -> AccountScreensTest.row(rows, title) != null));
        AccountScreensTest.row(rows, title).performClick();
        assertTrue("order history not shown", AppComponents.await(() -> shown(activity) instanceof OrderHistoryFragment));
        return shown(activity);
    }

    /** Taps the order's row in the history list (its composed order number and price). */
    private static void tapRow(RecyclerView list, OrderHistoryPagingAdapter adapter, String orderNo) {
        // Position is the order's index in the adapter snapshot; when no item matches, it ends at
        // the snapshot size.
        int position = 0;
        for (OrderHistoryItemData item : adapter.snapshot()) {
            if (item.getOrderNumber().equals(orderNo)) {
                break;
            }
            position++;
        }
        // Scrolling and then idling the main looper for 100 ms lets the RecyclerView lay out the
        // row before its holder is fetched.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("order row not laid out", holder);
        // the row's text is the string filled with the order number and its price (empty when not valid)
        OrderHistoryItemData item = row(adapter, orderNo);
        String price = item.getPrice().isValid() ? item.getPrice().toString() : "";
        // The row's item view is an AbstractComposeView, so the tap goes through its composed
        // nodes, matched by the formatted text.
        ComposeNodes.tap((androidx.compose.ui.platform.AbstractComposeView) holder.itemView,
                list.getContext().getString(R.string.order_history_number_and_price, orderNo, price));
    }

    /**
     * Linear scan of the current snapshot; it returns null while the order's page has not loaded,
     * which is what the await calls poll for.
     */
    private static OrderHistoryItemData row(OrderHistoryPagingAdapter adapter, String orderNo) {
        for (OrderHistoryItemData item : adapter.snapshot()) {
            if (item.getOrderNumber().equals(orderNo)) {
                return item;
            }
        }
        return null;
    }

    private static Fragment shown(Activity activity) {
        // Idling up to five seconds of main-looper time first runs pending navigation, so the
        // primary navigation fragment read afterwards is the destination just reached.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Places an order through the server's own basket and order routes; answers its order number. */
    private static String placeOrder(String productId, int quantity) throws IOException {
        // The basket id from the first response threads through the later calls, in checkout
        // order: create the basket, add the item, set the shipping address and method, then
        // submit. Submitting returns the order_no that the tests look for in the history.
        String basket = call("POST", "baskets", "{}").get("basket_id").getAsString();
        call("POST", "baskets/" + basket + "/items", "[{\"product_id\":\"" + productId + "\",\"quantity\":" + quantity + "}]");
        call("PUT", "baskets/" + basket + "/shipments/me/shipping_address",
                "{\"first_name\":\"Pat\",\"last_name\":\"Lee\",\"address1\":\"1 Main St\",\"city\":\"Orlando\","
                        + "\"postal_code\":\"32801\",\"country_code\":\"US\"}");
        call("PUT", "baskets/" + basket + "/shipments/me/shipping_method", "{\"id\":\"standard\"}");
        return call("POST", "submitorder?basket_id=" + basket, "{}").get("order_no").getAsString();
    }

    /**
     * Sends one request to the local server and parses the reply as a JSON object; a null body
     * sends no payload, as the cancel test's GET does.
     */
    private static com.google.gson.JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + AppDriver.SERVER_PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read, with the method and
        // path as the message.
        assertEquals(method + " " + path, 200, connection.getResponseCode());
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
