/*
 * Runs checkout end to end under Robolectric. It fills a guest basket over HTTP on the local
 * server and places the order through PurchaseViewModel. It then opens OrderConfirmationActivity
 * with the navigation arguments built from the completed basket and checks what the screen shows
 * and where Done leads. record captures every state the view model's LiveData emits, and last
 * reads the newest one, so each await polls until the expected state arrives. The basket gets
 * items, a shipping address and a shipping method before the order is placed.
 */
package com.evtetec.tdstoo.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.domain.model.PurchaseOrderData;
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragmentDirections;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.checkout.PurchaseViewModel;
import app.checkout.state.PurchaseOrderState;

/**
 * The order confirmation at the end of checkout: an order placed on the stand-in server through the
 * purchase step's view model, handed on as PurchaseFragment does (PurchaseCompleted, then the
 * toOrderConfirmation action's arguments as the activity destination's intent extras).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationTest {

    @Test
    public void showsThePlacedOrderNumberAndItsItems() throws Exception {
        AppDriver.server();
        AppComponents.guestSession(AppComponents.injected());
        // userInfoStore holds this basket id only after the guest session opens, and every
        // following HTTP call targets that basket.
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        http("POST", "baskets/" + basketId + "/items", "[{\"product_id\":\"1001\",\"quantity\":2}]");
        http("PUT", "baskets/" + basketId + "/shipments/me/shipping_address", "{\"first_name\":\"Ana\",\"last_name\":\"Lopez\","
                + "\"address1\":\"1 MAIN ST\",\"city\":\"SPRINGFIELD\",\"state_code\":\"IL\",\"postal_code\":\"62701\",\"country_code\":\"US\"}");
        http("PUT", "baskets/" + basketId + "/shipments/me/shipping_method", "{\"id\":\"express\"}");

        // the purchase step places the order, then hands the completed purchase on
        PurchaseFragment purchaseStep = new PurchaseFragment();
        // inject fills checkoutFactory without attaching the fragment, so no fragment lifecycle
        // runs.
        AndroidApplication.Companion.getApplicationComponent().inject(purchaseStep);
        PurchaseViewModel purchase = purchaseStep.checkoutFactory.create(PurchaseViewModel.class);
        // record attaches its observer at once, so every state the order emits is kept, in order.
        List<Object> states = record(purchase.purchaseOrder(new PurchaseOrderData(false, new InvalidPrice(),
                new ValidatePaymentTypeRequest(), new OrderCheckout("NONE", null, "N", "R2D2"))));
        // The assertion message prints all states seen, so a failure shows where the purchase
        // stopped.
        assertTrue(String.valueOf(states), AppComponents.await(() -> last(states) instanceof PurchaseOrderState.OrderSubmitted));
        // The result of this call is not recorded separately. Its PurchaseCompleted is expected in
        // the same states list, so it must post to the LiveData observed above.
        purchase.checkoutBasket(((PurchaseOrderState.OrderSubmitted) last(states)).getBasket());
        assertTrue(String.valueOf(states), AppComponents.await(() -> last(states) instanceof PurchaseOrderState.PurchaseCompleted));
        OcapiBasket completed = ((PurchaseOrderState.PurchaseCompleted) last(states)).getBasket();
        assertEquals("confirmed", completed.getConfirmationStatus());

        // The extras are the toOrderConfirmation action's argument bundle, so the activity reads
        // the completed basket as it would after a real navigation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmationActivity.class)
                .putExtras(PurchaseFragmentDirections.actionToOrderConfirmation(completed).getArguments());
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views exist before the texts are read.
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();

        List<String> shown = new ArrayList<>();
        // The list is cleared on each poll, so it holds only the latest pass over the views. The
        // product name appears once the order's items are shown.
        assertTrue(String.valueOf(shown), AppComponents.await(() -> {
            shown.clear();
            texts(confirmation.getWindow().getDecorView(), shown);
            return String.join("|", shown).contains("Castle Logo T-Shirt");
        }));
        assertTrue(String.valueOf(shown), String.join("|", shown).contains(completed.getSfccOrderNumber()));
        // the placed order left the basket empty
        assertEquals(0, http("GET", "baskets/" + basketId, null).getAsJsonArray("product_items").size());

        // Done closes the confirmation and returns to the main screen, marked as after a purchase
        confirmation.findViewById(app.resources.ViewIds.close_flow).performClick();
        // Clicking Done must both finish this activity and start MainActivity.
        // getNextStartedActivity takes that recorded start.
        assertTrue(confirmation.isFinishing());
        Intent next = org.robolectric.Shadows.shadowOf(confirmation).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("madePurchase", false));
    }

    /**
     * Walks the views depth first. Only a TextView's own visibility is checked, so text inside a
     * hidden parent is still collected. Buttons count too, since they are TextViews.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The stand-in server's API, as any client reaches it. */
    private static com.google.gson.JsonObject http(String method, String path, String body) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        // With no body no output stream is opened, so a GET sends nothing.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // For an error status, getInputStream throws IOException and the test fails. A response
        // that is not a JSON object makes getAsJsonObject throw.
        try (java.io.Reader in = new java.io.InputStreamReader(connection.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> List<T> record(androidx.lifecycle.LiveData live) {
        List<T> seen = new ArrayList<>();
        // The observer is never removed, so the list keeps growing for as long as the LiveData
        // emits.
        live.observeForever((Observer) value -> seen.add((T) value));
        return seen;
    }

    private static <T> T last(List<T> list) {
        // Returns null on an empty list, so instanceof checks stay false until the first state
        // arrives.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
