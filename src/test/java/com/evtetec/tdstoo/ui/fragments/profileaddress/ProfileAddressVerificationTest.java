/*
 * Fills the profile's new-address form under Robolectric with a city that has a trailing space. It
 * then checks that saving goes through the verification screen rather than straight to the server.
 * Fragments are read from the nav host's primary navigation fragment, and fields are filled by
 * setting their text directly. The server's address book is read over plain HTTP both before and
 * after the user continues, and the teardown signs out and resets that shared server.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * An address the validation service corrects (a stray space in the city) is not saved as typed: the new-address
 * form opens the verification screen, which offers the corrected address, and continuing saves that one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAddressVerificationTest {

    @Test
    public void correctedAddressIsOfferedOnTheVerificationScreenAndSaved() throws Exception {
        // The form is whichever fragment the nav host marks as primary once the address book's
        // helper has opened the new-address screen.
        NavHostFragment host = ProfileAddressBookTest.openNewAddress();
        Activity activity = host.requireActivity();
        Fragment form = shown(host);

        Spinner country = form.getView().findViewById(R.id.country);
        // The other new-address test checks that position 1 is the United States; idling the main
        // looper runs the work the selection posts before the fields are typed.
        country.setSelection(1);
        ShadowLooper.idleMainLooper();
        type(form, R.id.first_name, "Ana");
        type(form, R.id.last_name, "Lopez");
        type(form, R.id.address, "88 VERIFY ROAD");
        type(form, R.id.city, "Springfield ");
        type(form, R.id.zip_code, "62701");
        // Ten digits, because the other new-address test shows that a three-digit number sets a
        // field error and stops the save before any verification.
        type(form, R.id.phone, "2015550123");
        Spinner state = form.getView().findViewById(R.id.state);
        // Entries are matched on their String.valueOf text; with no break, the last matching
        // position is the one left selected.
        for (int i = 0; i < state.getCount(); i++) {
            if ("Illinois".equals(String.valueOf(state.getItemAtPosition(i)))) {
                state.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
        form.getView().findViewById(R.id.save_address).performClick();

        // Both checks are needed: the fragment can be primary before its view exists, and
        // error_msg is read from that view.
        assertTrue("no verification screen", AppComponents.await(
                () -> shown(host) instanceof ProfileAddressVerificationFragment && shown(host).getView() != null));
        Fragment verification = shown(host);
        assertEquals(activity.getString(R.string.address_validation_autocorrected),
                ((TextView) verification.getView().findViewById(R.id.error_msg)).getText().toString());
        // Negated, this asserts that within the wait the typed address never reached the server
        // while the verification screen waits for a choice.
        assertTrue("the typed address was saved unasked", !com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance(
                () -> addresses().contains("88 VERIFY ROAD"), 20));

        // the corrected address is the first, preselected option
        verification.getView().findViewById(R.id.continue_to_delivery).performClick();
        // The failure message is the server's current list, so a failed run shows what was
        // actually stored.
        assertTrue(addresses(), AppComponents.await(() -> addresses().contains("SPRINGFIELD")
                && addresses().contains("88 VERIFY ROAD")));
        assertTrue(AppComponents.await(() -> shown(host) instanceof ProfileAddressBookFragment));
    }

    @After
    public void signedOutAndFreshServer() throws Exception {
        com.evtetec.id.android.OneID.setAccount(null);
        // Clearing the account first means the next test starts signed out.
        AppDriver.freshServer(); // the address book is the shared server's
    }

    private static Fragment shown(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(Fragment form, int id, String text) {
        ((TextView) form.getView().findViewById(id)).setText(text);
    }

    /** The server's address book, as any client reads it. */
    private static String addresses() {
        // The whole body is returned as one string; on an I/O error the exception's text is
        // returned instead, so contains checks fail and assertion messages show the error.
        try (Reader in = new InputStreamReader(new URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/addresses")
                .openStream(), StandardCharsets.UTF_8)) {
            StringBuilder out = new StringBuilder();
            char[] buffer = new char[4096];
            // read returns -1 at end of stream, and the loop also stops on a zero count.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.append(buffer, 0, n);
            }
            return out.toString();
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }
}
