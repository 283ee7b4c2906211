/*
 * Launches the app through AppDriver and drives the profile tab's rows to reach the about,
 * contact, guest-support and custom-icon screens. Before launch it edits the test server's stored
 * remote configuration in place and undoes each edit in a finally block. Compose screens are
 * checked by tagging the nav host view so that compositions started later are collected. Their
 * slot values are then flattened into one list and searched for the objects the screen was given.
 * The shown helper idles the main looper before every lookup, so each navigation settles before a
 * fragment is read.
 */
package com.evtetec.tdstoo.ui.fragments.profileinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AbstractComposeView_androidKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ComposeNodes;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.models.RemoteConfigState;
import com.evtetec.tdstoo.model.appicons.AlternateIcons;
import com.evtetec.tdstoo.model.appicons.Section;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.fragments.AboutFragment;
import com.evtetec.tdstoo.ui.fragments.ContactUsFragment;
import com.evtetec.tdstoo.ui.fragments.GuestSupportFragment;
import com.evtetec.tdstoo.ui.fragments.WhatsNewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The profile tab's rows open the account screens; the server's remote configuration decides some of them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * A web navigation profile in the server's JSON. Each Java "\\\\." becomes "\\." in JSON and a
     * regex escaped dot once parsed, so the allowed, external and action patterns match literal
     * dots. The action maps pages matching its pattern to the tab.feature action.
     */
    private static final String SUPPORT_PROFILE = "{\"profile_id\":\"support\",\"enabled\":true,"
            + "\"default_url\":\"https://support.retailer.example/hc/en-us\",\"allowed\":[\"https://support\\\\.retailer\\\\.example/.*\"],"
            + "\"external\":[\"https://video\\\\.example/.*\"],\"blocked\":[],"
            + "\"actions\":[{\"action_id\":\"tab.feature\",\"patterns\":[\"https://shop\\\\.example/home.*\"]}],"
            + "\"custom_settings\":{\"page_title_suffix\":\" - Help\"}}";

    @Test
    public void profileRowsOpenAboutContactUsAndGuestSupportWithItsLinks() throws Exception {
        JsonObject config = AppDriver.server().store().remoteConfiguration();
        // This mutates the server's stored configuration object, so the app sees the profile when
        // it fetches its configuration; the finally block puts the list back as an empty array.
        config.getAsJsonArray("web_navigation_profiles").add(JsonParser.parseString(SUPPORT_PROFILE));
        try {
            MainActivity main = start();
            RecyclerView rows = profileRows(main);
            // signed out: the header asks to sign in instead of welcoming the user by name
            rows.scrollToPosition(0);
            // The looper is idled after scrolling so the RecyclerView lays out position 0 and
            // findViewHolderForAdapterPosition does not return null.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View header = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(View.VISIBLE, header.findViewById(R.id.profile_info_logout_signin_button).getVisibility());
            assertEquals(View.GONE, header.findViewById(R.id.included_welcome_layout).getVisibility());
            // a release build has no secret settings row
            assertFalse(hasRow(rows, main.getString(R.string.more_secret_settings)));

            // the about row opens AboutFragment; its content composes after the fragment's injection, with the saved icon
            // (none: the default one) and the remote configuration's state
            Set<CompositionData> composed = inspect(main);
            Fragment about = tapRow(main, R.string.more_about);
            assertTrue("about shows " + about, about instanceof AboutFragment);
            List<Object> shown = slots(composed);
            // Finding the fragment's own configuration manager among the slot values shows the
            // composable was given that instance, not just an equal one.
            assertTrue(shown.contains(((AboutFragment) about).getRemoteConfigurationManager()));
            assertTrue(shown.contains("__default"));
            // Some remembered State must hold ConfigUpdated, so the screen composed after the
            // configuration fetch had finished.
            assertTrue(shown.stream().anyMatch(it -> it instanceof State
                    && ((State<?>) it).getValue() instanceof RemoteConfigState.ConfigUpdated));
            // back pops the nav controller and idles, so the next tapRow reads the profile list
            // again.
            back(main);

            Fragment contact = tapRow(main, R.string.more_contact_us);
            assertTrue("contact us shows " + contact, contact instanceof ContactUsFragment);
            TextView title = contact.requireView().findViewById(R.id.toolbar_header).findViewById(R.id.title);
            assertEquals(main.getString(R.string.contactus_title), title.getText().toString());
            back(main);

            // no external support URL configured: the in-app support page loads the profile's page
            Fragment support = tapRow(main, R.string.more_guest_support);
            assertTrue("guest support shows " + support, support instanceof GuestSupportFragment);
            WebView web = support.requireView().findViewById(R.id.webview);
            // The WebView client is installed after the fragment's view is created; calling
            // shouldOverrideUrlLoading before then would hit null.
            assertTrue(AppComponents.await(() -> shadowOf(web).getWebViewClient() != null));
            assertEquals("https://support.retailer.example/hc/en-us", shadowOf(web).getLastLoadedUrl());
            // a link to a section of the app opens it; an external link leaves the app
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // True means the WebView does not load the page; the action's pattern matches it, so
            // the app starts MainActivity with TAB_FEATURE as the selected tab.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://shop.example/home")));
            Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
            assertEquals(MainActivity.TAB_FEATURE, tab.getStringExtra(MainActivity.SELECTED_TAB));
            // This URL matches the profile's external pattern, so an ACTION_VIEW intent carries it
            // out of the app; the return value is not checked.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://video.example/how-to"));
            Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, external.getAction());
            assertEquals("https://video.example/how-to", external.getDataString());
            // a phone number on the page opens the dialer with it (PhoneLinkCommand)
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("tel:18005550100"));
            // The tel scheme gives an ACTION_DIAL intent with the same number as its data.
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:18005550100", dial.getDataString());
        } finally {
            config.add("web_navigation_profiles", new JsonArray());
        }
    }

    @Test
    public void customIconsShowWhatsNewOnceAndTheIconRowOpensTheIconScreen() throws Exception {
        JsonObject killSwitch = AppDriver.server().store().remoteConfiguration().getAsJsonObject("kill_switch");
        // The kill_switch object is edited in place; with customIcons set to 1 the test expects
        // the what's-new screen and the icon row, and the finally block removes the key.
        killSwitch.addProperty("customIcons", 1);
        try {
            MainActivity main = start();
            // the home tab, once its pages loaded, shows what's new (the custom icons) and remembers it did
            assertTrue("no what's new", AppComponents.await(() -> shown(main) instanceof WhatsNewFragment));
            assertTrue(((ComposeView) shown(main).requireView()).getHasComposition());
            // The activity's data store records that what's new was shown, so it is shown only
            // once.
            assertTrue(main.shopDisneyDataStore.getUserSettingsStore().hasShownWhatsNewToUser());

            // signed out, the custom app icon row heads the menu; its screen lists the icon sections, the default icon chosen
            assertTrue(hasRow(profileRows(main), main.getString(R.string.info_custom_app_icon)));
            Set<CompositionData> composed = inspect(main);
            Fragment icons = tapRow(main, R.string.info_custom_app_icon);
            assertTrue("icon row shows " + icons, icons instanceof CustomAppIconFragment);
            List<Object> shown = slots(composed);
            // This takes the first AlternateIcons found among the slots; get fails the test if the
            // screen was given none.
            AlternateIcons choices = (AlternateIcons) shown.stream().filter(it -> it instanceof AlternateIcons).findFirst().get();
            List<String> titles = new ArrayList<>();
            for (Section section : choices.getSections()) {
                titles.add(section.getTitle());
            }
            // List.of equality checks both the section titles and their order.
            assertEquals(List.of("Classic", "Bags", "Franchises"), titles);
            // A remembered map whose "__default" entry is TRUE marks the default icon as the
            // selected one.
            assertTrue(shown.stream().anyMatch(it -> it instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) it).get("__default"))));

            // the screen's content (a Scaffold slot) shows the sections' icons; tapping one saves it for the launcher switch
            ComposeView screen = (ComposeView) icons.requireView();
            assertNotNull(ComposeNodes.find(screen, "Franchises"));
            // Tapping an icon saves its id and raises the update flag, but the launcher entry does
            // not change yet.
            ComposeNodes.tap(screen, "Red bag");
            UserInformationStore user = main.shopDisneyDataStore.getUserInfoStore();
            assertEquals("bag_marvel", user.getSavedAppIconId());
            assertTrue(user.needsAppIconUpdate());

            // once the app leaves the foreground, the launcher's entry is the chosen icon's
            AppDriver.leave();
            android.content.pm.PackageManager packages = main.getPackageManager();
            // Each icon is a launcher component whose name is this prefix followed by the icon id,
            // including "__default".
            String entry = "com.evtetec.tdstoo.ui.activities.SplashActivity_";
            // After the app leaves the foreground, the chosen icon's component is enabled and the
            // default one is disabled.
            assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    packages.getComponentEnabledSetting(new android.content.ComponentName(main, entry + "bag_marvel")));
            assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    packages.getComponentEnabledSetting(new android.content.ComponentName(main, entry + "__default")));
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(main.getPackageName());
            // Resolving the launcher intent for this package proves the chosen component is the
            // one the launcher now starts.
            assertEquals(entry + "bag_marvel", packages.resolveActivity(launcher, 0).activityInfo.name);
            // The flag is cleared once the switch is done, so the next background transition does
            // not repeat it.
            assertFalse(user.needsAppIconUpdate());
        } finally {
            killSwitch.remove("customIcons");
        }
    }

    private static MainActivity start() throws Exception {
        AppDriver.launch();
        // The cast assumes the activity AppDriver starts next is MainActivity.
        return (MainActivity) AppDriver.next();
    }

    /** The compositions started under the nav host from now on (the set Compose's inspector reads). */
    private static Set<CompositionData> inspect(MainActivity main) {
        // The insertion order of the LinkedHashSet keeps compositions in the order they were
        // added. Compose adds the composition data of compositions created beneath a view that
        // carries this tag.
        Set<CompositionData> tables = new LinkedHashSet<>();
        main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment).requireView()
                .setTag(AbstractComposeView_androidKt.INSPECTION_SLOT_TABLE_SET, tables);
        return tables;
    }

    /** What the compositions hold: composables' parameters and remembered values. */
    private static List<Object> slots(Set<CompositionData> tables) {
        // Flattens every composition depth-first; each group's data comes before its children's,
        // so values of an outer composable precede inner ones.
        List<Object> values = new ArrayList<>();
        for (CompositionData table : tables) {
            slots(table.getCompositionGroups(), values);
        }
        return values;
    }

    private static void slots(Iterable<CompositionGroup> groups, List<Object> values) {
        for (CompositionGroup group : groups) {
            // getData yields a group's parameters and remembered values; every one is kept, nulls
            // included.
            group.getData().forEach(values::add);
            slots(group.getCompositionGroups(), values);
        }
    }

    private static RecyclerView profileRows(MainActivity main) throws Exception {
        // Clicking the bottom tab navigates; shown then idles the looper so the profile fragment
        // is primary when it is read.
        main.findViewById(R.id.profileTab).performClick();
        Fragment profile = shown(main);
        assertTrue("profile tab shows " + profile, profile instanceof ProfileInfoFragment);
        RecyclerView rows = profile.requireView().findViewById(R.id.profileInfoRecyclerView);
        // A count above one means rows beyond the header have been loaded.
        assertTrue(AppComponents.await(() -> rows.getAdapter().getItemCount() > 1));
        return rows;
    }

    private static Fragment tapRow(MainActivity main, int title) throws Exception {
        RecyclerView rows = shown(main).requireView().findViewById(R.id.profileInfoRecyclerView);
        // The result is ignored; if the rows never load, row returns null and the assertNotNull
        // below fails with the title.
        AppComponents.await(() -> rows.getAdapter().getItemCount() > 1);
        View row = row(rows, main.getString(title));
        assertNotNull("no row " + main.getString(title), row);
        row.performClick();
        return shown(main);
    }

    private static void back(MainActivity main) {
        // Popping the nav controller returns to the profile list; the idle lets the fragment
        // transaction finish.
        main.navController.popBackStack();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private static boolean hasRow(RecyclerView rows, String title) {
        return row(rows, title) != null;
    }

    /** The account menu's row with that title, scrolled to. */
    public static View row(RecyclerView rows, String title) {
        // rows below the screen's end are laid out once scrolled to
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Holders exist only for laid-out rows, so each position is scrolled to and given time
            // to lay out before its holder is read.
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Rows without a title view, such as the header, give null and are skipped.
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.more_info_item_title);
            // contains rather than equals, so a row whose title has extra text still matches.
            if (text != null && text.getText().toString().contains(title)) {
                return holder.itemView;
            }
        }
        // Null when no row matched after every position was scrolled through.
        return null;
    }

    private static Fragment shown(MainActivity main) {
        // Idling for up to five seconds of looper time lets pending navigation and fragment
        // transactions finish before the lookup.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        Fragment primary = host.getChildFragmentManager().getPrimaryNavigationFragment();
        if (primary != null) {
            return primary;
        }
        // leaving what's new, the navigation stand-in sets no primary fragment: the resumed one is shown
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            // Falls back to the first resumed child fragment in the manager's list.
            if (fragment.isResumed()) {
                return fragment;
            }
        }
        return null;
    }

    private static WebResourceRequest request(String url) {
        // Only the URL differs between calls: each request is a main-frame GET with a user
        // gesture, not a redirect, and has no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
