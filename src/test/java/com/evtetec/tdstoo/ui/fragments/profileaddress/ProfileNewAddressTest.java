package com.evtetec.tdstoo.ui.fragments.profileaddress;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's new-address screen, opened as the address book's add button opens it: the address
 * form validates what was typed and the app's address repository saves it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileNewAddressTest {

    @Test
    public void newAddressFormValidatesAndSavesTheAddress() throws Exception {
        NavHostFragment host = ProfileAddressBookTest.openNewAddress();
        Activity activity = host.requireActivity();
        Fragment form = shown(host);

        Spinner country = form.getView().findViewById(R.id.country);
        country.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(String.valueOf(country.getSelectedItem()).contains("United States"));
        type(form, R.id.first_name, "Ana");
        type(form, R.id.last_name, "Lopez");
        type(form, R.id.address, "77 PROFILE LANE");
        type(form, R.id.city, "SPRINGFIELD");
        type(form, R.id.zip_code, "62701");
        type(form, R.id.phone, "123");
        Spinner state = form.getView().findViewById(R.id.state);
        for (int i = 0; i < state.getCount(); i++) {
            if ("Illinois".equals(String.valueOf(state.getItemAtPosition(i)))) {
                state.setSelection(i);
                break;
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // a phone number that is not valid for the dial code keeps the form from being sent
        form.getView().findViewById(R.id.save_address).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // a save goes to the server: wait in real time before saying nothing was sent
        assertTrue(!com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance(() -> shown(host) != form || addresses().contains("77 PROFILE LANE"), 20));
        assertNotNull(((TextView) form.getView().findViewById(R.id.phone)).getError());

        type(form, R.id.phone, "2015550123");
        form.getView().findViewById(R.id.save_address).performClick();

        boolean saved = AppComponents.await(() -> addresses().contains("77 PROFILE LANE"));
        assertTrue(addresses(), saved);
        // saved, the screen goes back to the address book
        assertTrue(AppComponents.await(() -> shown(host) instanceof ProfileAddressBookFragment));
    }

    @After
    public void signedOutAndFreshServer() throws Exception {
        com.evtetec.id.android.OneID.setAccount(null);
        AppDriver.freshServer(); // the address book is the shared server's
    }

    private static Fragment shown(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void type(Fragment form, int id, String text) {
        ((TextView) form.getView().findViewById(id)).setText(text);
    }

    /** The server's address book, as any client reads it (another test JVM may be serving the port). */
    private static String addresses() {
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/addresses").openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder out = new StringBuilder();
                char[] buffer = new char[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.append(buffer, 0, n);
                }
                return out.toString();
            }
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }
}
