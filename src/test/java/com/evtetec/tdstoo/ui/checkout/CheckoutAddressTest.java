/*
 * Walks a guest through the bag's checkout into the address form, then tests two branches from
 * there under Robolectric. One test enters an address, picks the verification screen's second
 * option, and reads the basket back over HTTP to see which street was stored. The other registers
 * a contacts provider, grants READ_CONTACTS, and answers the contact picker with a contact URI. It
 * then drives the Compose selection screen by its text. The step helpers come from CheckoutTest
 * and wait on the checkout nav host's current fragment.
 */
package com.evtetec.tdstoo.ui.checkout;

import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.awaitStep;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ComposeNodes;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.network.models.request.ContactInformation;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.address.AddressFragment;
import com.evtetec.tdstoo.ui.address.ContactImportSelectionFragment;
import com.evtetec.tdstoo.ui.addressVerification.AddressVerificationFragment;
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment;
import com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressBookTest;
import com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment;
import com.evtetec.tdstoo.ui.wedgits.addressform.AddressFormView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.nav.args.ContactImportSelectionFragmentArgs;

/**
 * The guest checkout's address step: an address the validation service corrects (its street suffix) opens the
 * address verification, whose corrected address goes on the basket; importing a contact with two addresses opens the contact selection, whose chosen address fills the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {

    /**
     * Runs after every test, failed or not, so the next test doesn't start from what this one left
     * on the server.
     */
    @After
    public void freshServer() throws Exception {
        AppDriver.freshServer(); // the walks leave addresses on the server
    }

    @Test
    public void anAddressTheServiceCorrectsIsVerifiedAndTheCorrectedOneSaved() throws Exception {
        BagActivity bag = guestAtTheAddressForm();
        // step returns the nav host's current fragment, which guestAtTheAddressForm has already
        // waited to be the AddressFragment.
        Fragment form = CheckoutTest.step(bag);
        Address shipTo = new Address("Ana", "Lopez", "2175550100", "US");
        // The street has its suffix spelled out, yet the stored address1 is expected to be 1 MAIN
        // ST, so the check tells the corrected address from the one typed here.
        shipTo.setAddress1("1 Main Street");
        shipTo.setState("IL");
        shipTo.setZipCode("62701");
        shipTo.setCity("SPRINGFIELD");
        ((AddressFormView) form.requireView().findViewById(R.id.address_form_view)).setAddressFormModel(new AddressFormModel(shipTo, false));
        // Tapping save submits what the form view holds, so the model must be set on it first.
        tap(form, R.id.save_address);

        Fragment verification = awaitStep(bag, AddressVerificationFragment.class);
        RecyclerView options = verification.requireView().findViewById(R.id.rv_address_verification);
        // Waits for at least two rows, because the row at index 1 is clicked next.
        assertTrue(AppComponents.await(() -> options.getChildCount() > 1));
        options.getChildAt(1).performClick(); // the service's corrected address
        tap(verification, R.id.continue_to_delivery);

        // Reaching shipping details means the verification step has finished; only then is the
        // basket read.
        awaitStep(bag, ShippingDetailsFragment.class);
        String basketId = AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId();
        // Reads the first shipment's shipping_address from the server, so the check covers what
        // was saved, not what a screen shows.
        assertEquals("1 MAIN ST", CheckoutTest.http("GET", "baskets/" + basketId, null).getAsJsonArray("shipments")
                .get(0).getAsJsonObject().getAsJsonObject("shipping_address").get("address1").getAsString());
    }

    @Test
    public void aContactWithTwoAddressesOpensTheContactSelection() throws Exception {
        BagActivity bag = guestAtTheAddressForm();
        // Registers the test's address book provider under the contacts authority so the app's
        // contact queries reach it.
        Robolectric.setupContentProvider(ProfileAddressBookTest.AddressBookProvider.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(bag.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);

        tap(CheckoutTest.step(bag), R.id.import_from_contacts);
        // Robolectric records activities started for a result instead of running them; the test
        // hands back a result carrying contact 7's URI as if it had been picked.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(bag).getNextStartedActivityForResult();
        assertTrue("the contact picker did not open", picker != null);
        Shadows.shadowOf(bag).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));

        Fragment selection = awaitStep(bag, ContactImportSelectionFragment.class);
        // The selection screen gets the parsed contact through its navigation arguments, which
        // lets the test check the two addresses and the first name.
        ContactInformation contact = ContactImportSelectionFragmentArgs.fromBundle(selection.requireArguments()).getContactInfo();
        assertEquals(2, contact.getAddressList().size());
        assertEquals("Ana", contact.getFirstName());

        // choosing the second address and importing it fills the address form with it
        AbstractComposeView screen = (AbstractComposeView) selection.requireView();
        // The Compose screen is tapped by text: first the second address's formatted text, then
        // the node matching import_btn_text.
        ComposeNodes.tap(screen, contact.getAddressList().get(1).getFormattedAddress());
        ComposeNodes.tap(screen, "import_btn_text");
        Fragment form = awaitStep(bag, AddressFragment.class);
        // 9 ELM ST is expected from the second address, so finding it shows that the chosen
        // address filled the form.
        assertTrue("the form does not show the chosen street", CheckoutTest.shows(form.requireView(), "9 ELM ST"));
    }

    /** A guest's checkout from the bag, continued as a guest: the basket has no address, so the address form. */
    private static BagActivity guestAtTheAddressForm() throws Exception {
        // One unit of the product goes in the bag before checkout starts.
        BagActivity bag = CheckoutTest.startCheckoutFromTheBag(1);
        tap(awaitStep(bag, CheckoutGuestEntryFragment.class), R.id.txt_checkout_continue_as_guest);
        // Waiting for the address form confirms the guest's basket had no address, since that is
        // the step shown next.
        awaitStep(bag, AddressFragment.class);
        return bag;
    }
}
