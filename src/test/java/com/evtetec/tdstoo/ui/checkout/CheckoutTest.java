package com.evtetec.tdstoo.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import com.evtetec.tdstoo.ui.activities.OrderConfirmationActivity;
import com.evtetec.tdstoo.ui.fragments.checkout.ContactInfoFragment;
import com.evtetec.tdstoo.ui.payment.PaymentFlowWrapperFragment;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;
import com.evtetec.tdstoo.ui.wedgits.flow.BaseCheckoutWidget;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.models.Guest;
import com.evtetec.wdpro.payments.models.ProcessedCards;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionAbstractFloatLabelTextField;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.checkout.ShippingAddressViewModel;
import app.checkout.state.AddressViewEvent;

/**
 * Checkout from the bag as a guest: the bag's checkout widget hosts the checkout_flow steps (guest
 * entry, address form, shipping details, shipping methods, contact, purchase review, the payment step
 * with its credit card form) as screens, against the stand-in server; the placed order opens
 * OrderConfirmationActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void guestCheckoutFromTheBagRunsToTheOrderConfirmation() throws Exception {
        BagActivity bag = startCheckoutFromTheBag(2);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();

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
        assertFalse(advance(() -> step(bag) != addressStep, 20));
        assertFalse(shipment(basketId).has("shipping_address"));
        assertEquals(bag.getString(R.string.invalid_city_error), String.valueOf(
                ((app.floatinput.FloatingInput) form.findViewById(R.id.et_city)).getTextInputLayout().getError()));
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

        // back to the shipping details, whose continue adds a payment method: a guest gives a contact email first
        ((BaseCheckoutWidget) bag.binding.checkoutFlowWidget).getNavigationCallback().onBackClicked();
        Fragment details = awaitStep(bag, ShippingDetailsFragment.class);
        PaymentSessions.load(bag);
        Guest payer = NodePaymentApiClient.session.getUser();
        payer.setFirstName("Ana");
        payer.setLastName("Lopez");
        payer.setPhone("2175550100");
        payer.setAddress(new com.evtetec.wdpro.payments.models.Address("62701", "IL", "1 MAIN ST", null, "US", "SPRINGFIELD"));
        tap(details, R.id.continue_cta);
        Fragment contact = awaitStep(bag, ContactInfoFragment.class);
        tap(contact, R.id.review_btn); // no email yet: the contact form refuses it, and nothing is saved
        assertFalse(advance(() -> step(bag) != contact, 20));
        ((TextView) contact.requireView().findViewById(R.id.et_email).findViewById(R.id.text_input_edit_text)).setText("ana@example.com");
        tap(contact, R.id.review_btn);

        // the purchase review; its payment section opens the payment step, where a credit card is entered
        awaitStep(bag, PurchaseFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        tapShown(bag, "creditCardSelectionLayout");
        type(bag, "creditCardNumberField", "4111 1111 1111 1111");
        type(bag, "expDateField", "12/2030");
        type(bag, "creditSecurityCodeField", "123");
        type(bag, "cardHolderNameField", "Ana Lopez");
        assertTrue("card form not complete", advance(() -> view(bag, "creditSavePaymentCard").isEnabled()));
        tapShown(bag, "creditSavePaymentCard");

        // back on the purchase review with the card; the processor approves it and the order is placed
        awaitStep(bag, PurchaseFragment.class);
        assertTrue("purchase not enabled", advance(() -> view(bag, "purchase_cta") != null && view(bag, "purchase_cta").isEnabled()));
        NodePaymentApiClient.processed = new ProcessedCards(new HashMap<>(), null, null, 61.48, new HashMap<>(), null);
        tapShown(bag, "purchase_cta");
        Intent[] started = new Intent[1];
        assertTrue("no order confirmation", advance(() -> (started[0] = Shadows.shadowOf(bag).getNextStartedActivity()) != null));
        JsonObject order = http("GET", "orderhistory?offset=0&limit=1", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("61.48", order.get("order_total").getAsString());
        assertEquals(0, http("GET", "baskets/" + basketId, null).getAsJsonArray("product_items").size());

        // the confirmation screen shows the placed order's number and total
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, started[0]).setup().get();
        List<String> texts = new ArrayList<>();
        assertTrue(String.valueOf(texts), AppComponents.await(() -> {
            texts.clear();
            texts(confirmation.getWindow().getDecorView(), texts);
            return String.join("|", texts).contains(order.get("order_no").getAsString());
        }));
        assertTrue(String.valueOf(texts), texts.contains("$61.48"));
    }

    /** From the app's start (its own guest session): a product in the bag, whose start-checkout button is tapped. */
    public static BagActivity startCheckoutFromTheBag(int quantity) throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        assertTrue(AppComponents.await(() -> AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId() != null));
        OcApiProductDetail detail = main.ocApiAdapter.getProduct("1001", "prices,availability").toBlocking().first();
        detail.setProductQuantity(quantity);
        main.cartManager.addProduct(detail).toBlocking().first();
        main.binding.bagIcon.getLottieView().performClick();
        BagActivity bag = (BagActivity) AppDriver.next();
        View startCheckout = bag.binding.bagContent.totalsSummary.startCheckout;
        assertTrue(AppComponents.await(startCheckout::isEnabled));
        startCheckout.performClick();
        return bag;
    }

    @After
    public void plainPaymentStandIn() {
        PaymentSessions.reset();
    }

    /** A view of the bag's window by id name (the payment library's views), once it is shown. */
    public static View shown(BagActivity bag, String name) throws InterruptedException {
        assertTrue(name + " not shown", advance(() -> view(bag, name) != null && view(bag, name).isShown()));
        return view(bag, name);
    }

    public static View view(BagActivity bag, String name) {
        return bag.getWindow().getDecorView().findViewById(bag.getResources().getIdentifier(name, "id", bag.getPackageName()));
    }

    /** Runs the main looper with its clock moving (the checkout's loader hides on a timer) until the condition holds. */
    public static boolean advance(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return advance(condition, 150); // 15 s of clock, as long in real time for the server
    }

    /** As advance(condition), for the given number of 0.1 s steps; expecting false, it waits that long in real time. */
    public static boolean advance(java.util.function.BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    public static void tapShown(BagActivity bag, String name) throws InterruptedException {
        shown(bag, name).performClick();
    }

    /** Types into a payment form field as a user does: focus, then text. */
    public static void type(BagActivity bag, String name, String text) throws InterruptedException {
        android.widget.EditText edit = ((DpayHyperionAbstractFloatLabelTextField) shown(bag, name)).getEditText();
        edit.requestFocus();
        edit.setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void anAddressTheServiceRejectsIsReportedAndNotSaved() throws Exception {
        AppDriver.server();
        BaseActivity injected = AppComponents.injected();
        AppComponents.guestSession(injected);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        AddressFragment addressStep = new AddressFragment();
        AndroidApplication.Companion.getApplicationComponent().inject(addressStep);
        ShippingAddressViewModel address = addressStep.factory.create(ShippingAddressViewModel.class);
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
    public static Fragment step(BagActivity bag) {
        NavHostFragment host = (NavHostFragment) bag.getSupportFragmentManager().findFragmentById(R.id.checkout_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static Fragment awaitStep(BagActivity bag, Class<? extends Fragment> type) throws InterruptedException {
        boolean shown = advance(() -> type.isInstance(step(bag)) && step(bag).getView() != null);
        assertTrue("the checkout shows " + step(bag) + ", not " + type.getSimpleName(), shown);
        return step(bag);
    }

    public static boolean shows(View view, String text) {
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

    public static void tap(Fragment step, int id) {
        step.requireView().findViewById(id).performClick();
    }

    private static JsonObject shipment(String basketId) throws java.io.IOException {
        return http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments").get(0).getAsJsonObject();
    }

    /** The stand-in server's API, as any client reaches it (another test JVM may be serving the port). */
    public static JsonObject http(String method, String path, String body) throws java.io.IOException {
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
