package com.evtetec.tdstoo.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.domain.model.PurchaseOrderData;
import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.checkout.OrderCheckout;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.payment.ValidatePaymentTypeRequest;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel;
import com.evtetec.tdstoo.ui.address.AddressFragment;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;
import com.evtetec.tdstoo.ui.shipping.ShippingMethodsFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.checkout.AddressViewModel2;
import app.checkout.PurchaseViewModel;
import app.checkout.ShippingMethod;
import app.checkout.ShippingMethodsViewModel;
import app.checkout.state.AddressViewEvent;
import app.checkout.state.CheckoutEvent2;
import app.checkout.state.DataState;
import app.checkout.state.ShippingMethodsState;
import checkout.OrderCheckoutMapper;

/**
 * Checkout from the bag as a guest: the bag's start-checkout button hands the basket to the
 * checkout flow, then the address, shipping-method and purchase steps run through the view models
 * the component injects into their fragments, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Test
    public void checkoutFromTheBagStoresAddressShippingMethodAndOrder() throws Exception {
        AppDriver.server();
        BaseActivity injected = AppComponents.injected();
        AppComponents.guestSession(injected);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        JsonObject item = new JsonObject();
        item.addProperty("product_id", "P1001");
        item.addProperty("quantity", 2);
        JsonArray items = new JsonArray();
        items.add(item);
        http("POST", "baskets/" + basketId + "/items", items.toString());

        // the bag, as MainActivityNavigator.openBag starts it, and its start-checkout button
        BagActivity bag = Robolectric.buildActivity(BagActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BagActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        View startCheckout = bag.binding.bagContent.totalsSummary.startCheckout;
        assertTrue(AppComponents.await(startCheckout::isEnabled));
        startCheckout.performClick();
        assertTrue("checkout flow shown", AppComponents.await(() -> bag.binding.checkoutFlowWidget.getVisibility() == View.VISIBLE));

        // address step: the address form's view model saves the address on the basket
        AddressFragment addressStep = new AddressFragment();
        AndroidApplication.Companion.getApplicationComponent().inject(addressStep);
        AddressViewModel2 address = addressStep.factory.create(AddressViewModel2.class);
        List<AddressViewEvent> addressEvents = record(address.getEventsLiveData());
        Address shipTo = new Address("Ana", "Lopez", "5550100", "US");
        shipTo.setAddress1("1 MAIN ST");
        shipTo.setCity("SPRINGFIELD");
        shipTo.setState("IL");
        shipTo.setZipCode("62701");
        address.submitAddressForm(new AddressFormModel(shipTo, false));
        assertTrue(String.valueOf(addressEvents), AppComponents.await(() -> last(addressEvents) instanceof AddressViewEvent.FormSuccess));
        assertEquals("1 MAIN ST", http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments").get(0)
                .getAsJsonObject().getAsJsonObject("shipping_address").get("address1").getAsString());

        // shipping step: the methods the server offers, express chosen and saved on the basket
        ShippingMethodsFragment shippingStep = new ShippingMethodsFragment();
        AndroidApplication.Companion.getApplicationComponent().inject(shippingStep);
        ShippingMethodsViewModel shipping = shippingStep.factory.create(ShippingMethodsViewModel.class);
        List<ShippingMethodsState> shippingStates = record(shipping.getShippingMethodsState());
        assertTrue(String.valueOf(shippingStates), AppComponents.await(() -> last(shippingStates) instanceof ShippingMethodsState.ShippingMethods));
        List<ShippingMethod> methods = ((ShippingMethodsState.ShippingMethods) last(shippingStates)).getShippingMethods();
        assertEquals(2, methods.size());
        shipping.setSelectedShippingMethod(methods.get(1));
        shipping.confirmShippingMethod();
        assertTrue(String.valueOf(shippingStates), AppComponents.await(() -> last(shippingStates) instanceof ShippingMethodsState.Idle));
        JsonObject stored = http("GET", "baskets/" + basketId, null);
        assertEquals("express", stored.getAsJsonArray("shipments").get(0).getAsJsonObject()
                .getAsJsonObject("shipping_method").get("id").getAsString());

        // purchase step: the order is placed and kept by the server
        PurchaseFragment purchaseStep = new PurchaseFragment();
        AndroidApplication.Companion.getApplicationComponent().inject(purchaseStep);
        PurchaseViewModel purchase = purchaseStep.checkoutFactory.create(PurchaseViewModel.class);
        OcapiBasket basket = currentBasket(bag);
        assertEquals("express", basket.getShippingInfo().getShippingMethod().getId());
        OrderCheckout orderCheckout = new OrderCheckoutMapper().toOrderCheckout(new OrderCheckoutMapper.OrderData(
                false, purchaseStep.paymentFlowWrapperManager.getAppSession(), basket, true, false));
        List<Object> purchaseStates = record(purchase.purchaseOrder(new PurchaseOrderData(false, new InvalidPrice(),
                new ValidatePaymentTypeRequest(), orderCheckout)));
        assertTrue(String.valueOf(purchaseStates), AppComponents.await(() -> last(purchaseStates) instanceof CheckoutEvent2.OrderSubmitted));
        OcapiBasket placed = ((CheckoutEvent2.OrderSubmitted) last(purchaseStates)).getBasket();
        assertEquals("confirmed", placed.getConfirmationStatus());
        JsonObject order = http("GET", "orderstatusdetail?orderNo=" + placed.getOrderNumber(), null);
        assertEquals("express", order.getAsJsonArray("shipments").get(0).getAsJsonObject()
                .getAsJsonObject("shipping_method").get("id").getAsString());
        assertEquals("1 MAIN ST", order.getAsJsonArray("shipments").get(0).getAsJsonObject()
                .getAsJsonObject("shipping_address").get("address1").getAsString());
        assertEquals(0, http("GET", "baskets/" + basketId, null).getAsJsonArray("product_items").size());
        // as PurchaseFragment does on OrderSubmitted: the completed purchase it hands to the order confirmation
        purchase.checkoutBasket(placed);
        assertTrue(String.valueOf(purchaseStates), AppComponents.await(() -> last(purchaseStates) instanceof CheckoutEvent2.PurchaseCompleted));
        assertEquals(placed.getOrderNumber(), ((CheckoutEvent2.PurchaseCompleted) last(purchaseStates)).getBasket().getOrderNumber());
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

    /** The basket as the bag's checkout view model loads it from the server. */
    private static OcapiBasket currentBasket(BagActivity bag) throws InterruptedException {
        CheckoutViewModel checkout = new ViewModelProvider(bag, bag.checkoutViewModelFactory).get(CheckoutViewModel.class);
        List<Object> loads = record(checkout.getEvents());
        checkout.loadBasket(false);
        assertTrue(String.valueOf(loads), AppComponents.await(() -> last(loads) instanceof DataState.Success));
        return (OcapiBasket) ((DataState.Success<?>) last(loads)).getData();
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
