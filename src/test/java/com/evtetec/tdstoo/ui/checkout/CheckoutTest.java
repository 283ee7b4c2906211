package com.evtetec.tdstoo.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.address.AddressFragment;
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment;
import com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment;
import com.evtetec.tdstoo.ui.shipping.ShippingMethodsFragment;
import com.evtetec.tdstoo.ui.wedgits.addressform.AddressFormView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.checkout.AddressViewModel2;
import app.checkout.state.AddressViewEvent;

/**
 * Checkout from the bag as a guest: the bag's checkout widget hosts the checkout_flow steps (guest
 * entry, address form, shipping details, shipping methods) as screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void guestCheckoutFromTheBagShowsTheStepsAsScreens() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        AppComponents.guestSession(main);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        OcApiProductDetail detail = main.ocApiAdapter.getProduct("P1001", "prices,availability").toBlocking().first();
        detail.setProductQuantity(2);
        main.cartManager.addProduct(detail).toBlocking().first();
        main.binding.bagIcon.getLottieView().performClick();
        BagActivity bag = (BagActivity) AppDriver.next();
        View startCheckout = bag.binding.bagContent.totalsSummary.startCheckout;
        assertTrue(AppComponents.await(startCheckout::isEnabled));
        startCheckout.performClick();

        // the bag's checkout widget shows the guest entry; continuing as a guest reviews the basket
        Fragment guestEntry = awaitStep(bag, CheckoutGuestEntryFragment.class);
        assertEquals(View.VISIBLE, bag.binding.checkoutFlowWidget.getVisibility());
        tap(guestEntry, R.id.txt_checkout_continue_as_guest);

        // the basket has no address: the address form; an empty city is refused and nothing is saved
        Fragment addressStep = awaitStep(bag, AddressFragment.class);
        AddressFormView form = addressStep.requireView().findViewById(R.id.address_form_view);
        Address shipTo = new Address("Ana", "Lopez", "2175550100", "US");
        shipTo.setAddress1("1 MAIN ST");
        shipTo.setState("IL");
        shipTo.setZipCode("62701");
        shipTo.setCity("");
        form.setAddressFormModel(new AddressFormModel(shipTo, false));
        tap(addressStep, R.id.save_address);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(addressStep, step(bag));
        assertFalse(shipment(basketId).has("shipping_address"));
        shipTo.setCity("SPRINGFIELD");
        form.setAddressFormModel(new AddressFormModel(shipTo, false));
        tap(addressStep, R.id.save_address);

        // verified and saved on the basket; the bag reviews it again and shows the shipping details
        Fragment shipping = awaitStep(bag, ShippingDetailsFragment.class);
        assertEquals("1 MAIN ST", shipment(basketId).getAsJsonObject("shipping_address").get("address1").getAsString());
        assertTrue("shipping details show no address", AppComponents.await(() ->
                shows(shipping.requireView().findViewById(R.id.item_address), "Ana")));

        // its shipping method opens the shipping methods step, with the server's methods
        tap(shipping, R.id.item_shipping_method);
        awaitStep(bag, ShippingMethodsFragment.class);
    }

    @Test
    public void anAddressTheServiceRejectsIsReportedAndNotSaved() throws Exception {
        AppDriver.server();
        BaseActivity injected = AppComponents.injected();
        AppComponents.guestSession(injected);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        AddressFragment addressStep = new AddressFragment();
        AndroidApplication.Companion.getApplicationComponent().inject(addressStep);
        AddressViewModel2 address = addressStep.factory.create(AddressViewModel2.class);
        List<AddressViewEvent> addressEvents = record(address.getEventsLiveData());
        Address noCity = new Address("Ana", "Lopez", "5550100", "US");
        noCity.setAddress1("1 MAIN ST");
        noCity.setZipCode("62701");

        address.submitAddressForm(new AddressFormModel(noCity, false));

        assertTrue(String.valueOf(addressEvents), AppComponents.await(() -> last(addressEvents) instanceof AddressViewEvent.Error));
        assertTrue(String.valueOf(((AddressViewEvent.Error) last(addressEvents)).getThrowable()).contains("Missing city"));
        assertTrue(!http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments").get(0).getAsJsonObject().has("shipping_address"));
    }

    /** The checkout step the bag's checkout widget shows (the nav host's current fragment). */
    private static Fragment step(BagActivity bag) {
        NavHostFragment host = (NavHostFragment) bag.getSupportFragmentManager().findFragmentById(R.id.checkout_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment awaitStep(BagActivity bag, Class<? extends Fragment> type) throws InterruptedException {
        boolean shown = AppComponents.await(() -> type.isInstance(step(bag)) && step(bag).getView() != null);
        assertTrue("the checkout shows " + step(bag) + ", not " + type.getSimpleName(), shown);
        return step(bag);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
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

    private static void tap(Fragment step, int id) {
        step.requireView().findViewById(id).performClick();
    }

    private static JsonObject shipment(String basketId) throws java.io.IOException {
        return http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments").get(0).getAsJsonObject();
    }

    /** The stand-in server's API, as any client reaches it (another test JVM may be serving the port). */
    private static JsonObject http(String method, String path, String body) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/" + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.Reader in = new java.io.InputStreamReader(connection.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> List<T> record(androidx.lifecycle.LiveData live) {
        List<T> seen = new ArrayList<>();
        live.observeForever((Observer) value -> seen.add((T) value));
        return seen;
    }

    private static <T> T last(List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
