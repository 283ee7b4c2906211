/*
 * Robolectric tests that sign a guest in through the profile tab's header, open the address book,
 * and check each change against the server. Addresses are seeded and read back over plain HTTP at
 * the local server's /addresses endpoint on AppDriver.SERVER_PORT, so the assertions check stored
 * data as well as the screen. The contact-import test registers a content provider under the
 * contacts authority, so the app's queries read a fixed contact with two postal addresses. Screens
 * are identified by the nav host's primary navigation fragment and waited on with
 * AppComponents.await. After each test the account is cleared and AppDriver is asked for a fresh
 * server, so tests do not share sign-in or address state.
 */
package com.evtetec.tdstoo.ui.fragments.profileaddress;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.ui.fragments.profileinfo.AccountScreensTest;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's address book, opened from the profile tab's Address Book entry: in edit mode a row deletes its address
 * (delete use case); a saved address opens in the address form, where it is changed and made the default (verify,
 * update and default use cases). Each change is read back from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAddressBookTest {

    @Test
    public void savedAddressesAreDeletedUpdatedAndMadeDefault() throws Exception {
        // The server is obtained before save posts to its port.
        AppDriver.server();
        // The two addresses differ only in the street, so row and address tell them apart by
        // street text.
        save("{\"first_name\":\"Ana\",\"last_name\":\"Lopez\",\"address1\":\"1 FIRST ST\",\"city\":\"SPRINGFIELD\","
                + "\"state_code\":\"IL\",\"zip_code\":\"62701\",\"country\":\"US\",\"phone1\":\"2015550123\"}");
        save("{\"first_name\":\"Ana\",\"last_name\":\"Lopez\",\"address1\":\"9 ELM ST\",\"city\":\"SPRINGFIELD\","
                + "\"state_code\":\"IL\",\"zip_code\":\"62701\",\"country\":\"US\",\"phone1\":\"2015550123\"}");
        NavHostFragment host = openAddressBook();
        // row returns null until the address book is shown with a view, so the wait also covers
        // the navigation.
        assertTrue("address book does not list the address", AppComponents.await(() -> row(host, "9 ELM ST") != null));

        // The delete icon is used only after the toolbar button switches the book into edit mode.
        shown(host).getView().findViewById(R.id.toolbar_button).performClick(); // Edit
        // The same row view is kept for both taps, the delete icon and then the confirmation
        // inside that row.
        View first = row(host, "1 FIRST ST");
        first.findViewById(R.id.delete_icon).performClick();
        first.findViewById(R.id.delete_confirm).performClick();
        // The message is the server's address book as read once before waiting; both the server
        // and the screen must lose the address.
        assertTrue(addresses(), AppComponents.await(() -> address("1 FIRST ST") == null && row(host, "1 FIRST ST") == null));

        // Tapping a row's address layout opens the form for that address.
        row(host, "9 ELM ST").findViewById(R.id.layout_address).performClick();
        assertTrue(AppComponents.await(() -> shown(host) instanceof ProfileNewAddressBookFragment && shown(host).getView() != null));
        View form = shown(host).getView();
        ((TextView) form.findViewById(R.id.city)).setText("SHELBYVILLE");
        ((CheckBox) form.findViewById(R.id.default_checkbox)).setChecked(true);
        // The form's new city and default flag are saved together in one request.
        form.findViewById(R.id.save_address).performClick();
        // Each poll re-reads and re-parses the server's book until the stored city and
        // default_address match.
        assertTrue(addresses(), AppComponents.await(() -> {
            com.google.gson.JsonObject elm = address("9 ELM ST");
            return elm != null && "SHELBYVILLE".equals(elm.get("city").getAsString()) && elm.get("default_address").getAsBoolean();
        }));
    }

    /**
     * The new-address form's "import from contacts": with the contacts permission the picker opens; a picked contact
     * with two postal addresses opens the contact selection screen (ProfileContactImportFragment) with both.
     */
    @Test
    public void contactWithTwoAddressesOpensTheContactSelection() throws Exception {
        NavHostFragment host = openNewAddress();
        Activity activity = host.requireActivity();
        org.robolectric.Robolectric.setupContentProvider(AddressBookProvider.class, android.provider.ContactsContract.AUTHORITY);
        // The permission is granted before the tap so the picker is started right away.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);

        shown(host).getView().findViewById(R.id.import_from_contacts).performClick();
        // The picker is started for a result; receiveResult hands back the contact's URI as if a
        // contact had been picked.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker =
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("the contact picker did not open", picker != null);
        // The URI path "/contacts/7" matches the provider's /contacts/ branch.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://com.android.contacts/contacts/7")));

        assertTrue("no contact selection", AppComponents.await(() -> shown(host) instanceof ProfileContactImportFragment));
        // The contact arrives in the selection screen's navigation arguments, read through the
        // generated Args class.
        com.evtetec.tdstoo.network.models.request.ContactInformation contact =
                profile.ProfileContactImportFragmentArgs.fromBundle(shown(host).requireArguments()).getContactInfo();
        assertTrue(contact.getAddressList().size() == 2 && "Ana".equals(contact.getFirstName()));
    }

    @After
    public void signedOutAndFreshServer() throws Exception {
        // Clears the static account so the next test starts signed out.
        OneID.setAccount(null);
        AppDriver.freshServer(); // the address book is the shared server's
    }

    /**
     * From the app's start: the account tab's header signs the test's guest in (the sign-in stand-in's account), and the
     * signed-in customer's Address Book row opens the address book.
     */
    public static NavHostFragment openAddressBook() throws Exception {
        // The account is set with a one-hour token before launch; the header tap below completes
        // sign-in.
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        // The host is captured once; shown(host) follows every later navigation.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        main.findViewById(R.id.profileTab).performClick();
        assertTrue(AppComponents.await(() -> shown(host) instanceof ProfileInfoFragment && shown(host).getView() != null));
        RecyclerView rows = shown(host).requireView().findViewById(R.id.profileInfoRecyclerView);
        // The header row at adapter position 0 must be bound before its sign-in button can be
        // tapped.
        assertTrue(AppComponents.await(() -> rows.findViewHolderForAdapterPosition(0) != null));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
        // Sign-in counts as done once the app's user info store holds customer id "registered-1".
        assertTrue("not signed in", AppComponents.await(() -> "registered-1".equals(
                AndroidApplication.Companion.getAndroidApplication().userInfoStore.getCustomerId())));
        // A one-element array lets the lambda store the row it finds, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        assertTrue("no Address Book row", AppComponents.await(
                () -> (row[0] = AccountScreensTest.row(rows, main.getString(R.string.info_address_book))) != null));
        row[0].performClick();
        assertTrue("address book not shown", AppComponents.await(
                () -> shown(host) instanceof ProfileAddressBookFragment && shown(host).getView() != null));
        return host;
    }

    /** The address book's add button opens the new-address form. */
    public static NavHostFragment openNewAddress() throws Exception {
        NavHostFragment host = openAddressBook();
        shown(host).requireView().findViewById(R.id.add_new_address).performClick();
        assertTrue("new-address form not shown", AppComponents.await(
                () -> shown(host) instanceof ProfileNewAddressBookFragment && shown(host).getView() != null));
        return host;
    }

    /** The device's address book: contact 7, Ana Lopez, one phone, a home and a work address. */
    public static class AddressBookProvider extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            String path = uri.getPath();
            if (path.startsWith("/contacts/")) {
                cursor.addRow(new Object[] {"7"});
            } else if (path.startsWith("/data/phones")) {
                cursor.addRow(new Object[] {"2015550123", 2, null});
            } else if (path.startsWith("/data/postals")) {
                cursor.addRow(new Object[] {"1 FIRST ST", "62701", "SPRINGFIELD", "IL", 1, null});
                cursor.addRow(new Object[] {"9 ELM ST", "62701", "SPRINGFIELD", "IL", 2, null});
            } else if (path.startsWith("/data")) {
                cursor.addRow(new Object[] {"Ana", "Lopez"});
            }
            // Any other path gets an empty cursor with the requested columns.
            return cursor;
        }

        /**
         * The provider is read-only: type, insert, delete and update return null or zero.
         */
        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Fragment shown(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The address book's row showing the text, or null. */
    private static View row(NavHostFragment host, String text) {
        Fragment book = shown(host);
        if (!(book instanceof ProfileAddressBookFragment) || book.getView() == null) {
            return null;
        }
        RecyclerView list = findList(book.getView());
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first RecyclerView in the tree, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Substring match on any TextView at or below the view.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps the one address in an "addresses" array and POSTs it; no content type is set on the
     * request.
     */
    private static void save(String address) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/addresses").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"addresses\":[" + address + "]}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request, and anything but 200 fails the test.
        assertTrue(connection.getResponseCode() == 200);
    }

    /** The server's address with that first line, or null. */
    private static com.google.gson.JsonObject address(String street) {
        // Parses the whole book on each call and returns the first entry whose address1 equals the
        // street exactly.
        for (com.google.gson.JsonElement element : com.google.gson.JsonParser.parseString(addresses()).getAsJsonObject()
                .getAsJsonArray("addresses")) {
            if (street.equals(element.getAsJsonObject().get("address1").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The server's address book. */
    private static String addresses() {
        // On an IOException the exception's text is returned instead of a body, so assertion
        // messages carry the error.
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + AppDriver.SERVER_PORT + "/addresses").openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder out = new StringBuilder();
                char[] buffer = new char[4096];
                // Reads 4096-char chunks until read returns -1 at end of stream.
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
