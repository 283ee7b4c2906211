package com.evtetec.tdstoo.ui.checkout;

import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.awaitStep;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment;
import com.evtetec.tdstoo.ui.address.AddressBookFragment;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;
import com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment;
import com.evtetec.wdpro.paymentsui.PaymentSessions;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checkout from the bag for a customer who signs in at the guest entry: the decision point is shown while the
 * basket is reviewed with the customer's default saved address, then (through the payment step) the purchase review; editing the review's
 * shipping address opens the address book, whose pick goes on the basket.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSignedInTest {

    @Test
    public void signingInAtTheGuestEntryOpensTheDecisionPointThenTheReviewWithTheSavedAddress() throws Exception {
        List<String> shown = new ArrayList<>();
        BagActivity bag = signInAtTheGuestEntry(shown);
        awaitStep(bag, PurchaseFragment.class);

        // the decision point first; the saved address needs no address form (the payment step may pass on its way)
        assertEquals("DecisionPointFragment", shown.get(0));
        assertFalse(String.valueOf(shown), shown.contains("AddressFragment") || shown.contains("CheckoutGuestEntryFragment"));
        assertEquals("5 OAK ST", shippingAddress());
    }

    @Test
    public void theReviewsShippingAddressIsPickedFromTheAddressBook() throws Exception {
        BagActivity bag = signInAtTheGuestEntry(new ArrayList<>());
        tap(awaitStep(bag, PurchaseFragment.class), R.id.shipping_details);
        tap(awaitStep(bag, ShippingDetailsFragment.class), R.id.item_address);

        Fragment book = awaitStep(bag, AddressBookFragment.class);
        RecyclerView rows = book.requireView().findViewById(R.id.rv_address_book);
        assertTrue(AppComponents.await(() -> row(rows, "9 PINE ST") != null));
        row(rows, "9 PINE ST").findViewById(R.id.radio_button).performClick();
        tap(book, R.id.select_address);

        awaitStep(bag, PurchaseFragment.class);
        assertEquals("9 PINE ST", shippingAddress());
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (CheckoutTest.shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static String shippingAddress() throws java.io.IOException {
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        return CheckoutTest.http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments").get(0).getAsJsonObject()
                .getAsJsonObject("shipping_address").get("address1").getAsString();
    }

    /**
     * A customer with two saved addresses starts checkout from the bag as a guest and signs in at the guest entry;
     * the checkout steps shown from then on are listed in shown.
     */
    static BagActivity signInAtTheGuestEntry(List<String> shown) throws Exception {
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        AppDriver.server();
        for (String street : new String[] {"9 PINE ST", "5 OAK ST"}) {
            CheckoutTest.http("POST", "addresses", "{\"addresses\":[{\"first_name\":\"Mia\",\"last_name\":\"Park\",\"address1\":\""
                    + street + "\",\"city\":\"SPRINGFIELD\",\"state_code\":\"IL\",\"zip_code\":\"62701\",\"country\":\"US\","
                    + "\"phone1\":\"2175550100\",\"default_address\":" + street.startsWith("5") + "}]}");
        }
        BagActivity bag = CheckoutTest.startCheckoutFromTheBag(1);
        PaymentSessions.load(bag);
        Fragment guestEntry = awaitStep(bag, CheckoutGuestEntryFragment.class);
        NavHostFragment host = (NavHostFragment) bag.getSupportFragmentManager().findFragmentById(R.id.checkout_nav_host_fragment);
        host.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                shown.add(f.getClass().getSimpleName());
            }
        }, false);
        tap(guestEntry, R.id.btn_checkout_sign_in);
        return bag;
    }

    @After
    public void signedOut() throws Exception {
        OneID.setAccount(null);
        PaymentSessions.reset();
        AppDriver.freshServer(); // the walks leave addresses and basket lines on the server
    }
}
