/*
 * Launches the app with a guest account already set in the identity SDK, opens the account tab and
 * taps the sign-in button in the first row of the profile list. It then checks the registered
 * session in several places: the user information store, the session helper, the authentication
 * checker, the profile's email, and the id handed to the personalization SDK and to the
 * marketing-cloud manager. Logging out must then leave a guest customer id. The SDK account is
 * static, so it is cleared in the finally block whatever the outcome.
 */
package com.evtetec.tdstoo.managers.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evergage.android.Evergage;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.pushnotifications.SFMCManager;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signing in from the account tab's header: the sign-in service signs the guest in, the session sends its token to
 * the login controller and gets the registered customer, syncs the profile into the personalization (MCP) and
 * Marketing Cloud (SFMC) contacts; logging out falls back to a guest session.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInSessionTest {

    @Test
    public void signedInStartOpensTheRegisteredSessionAndLogoutFallsBackToAGuest() throws Exception {
        AndroidApplication app = AndroidApplication.Companion.getAndroidApplication();
        // The guest's profile id is the value both SDKs are later expected to hold. Setting the
        // account before launch lets the sign-in started from the header find it.
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        try {
            AppDriver.launch();
            // launch starts the splash screen, and next returns the activity it started, which
            // this flow expects to be MainActivity.
            MainActivity main = (MainActivity) AppDriver.next();
            main.findViewById(R.id.profileTab).performClick();
            // Lets the tab click's navigation run, so the account fragment exists before the nav
            // host is asked for it.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
            RecyclerView rows = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                    .findViewById(R.id.profileInfoRecyclerView);
            // Rows are bound asynchronously, so await polls until row 0 has a view holder or the
            // assertion fails.
            assertTrue(AppComponents.await(() -> rows.findViewHolderForAdapterPosition(0) != null));
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
            UserInformationStore store = app.userInfoStore;

            // Sign-in and the customer lookup finish off the main thread. The OCAPI profile
            // appearing marks their end, and every assertion below relies on it.
            assertTrue("no registered session", AppComponents.await(() -> main.userProfile.getOcapiProfile() != null));
            assertEquals("registered-1", store.getCustomerId());
            assertEquals("Mia", store.getUserFirstName());
            assertTrue(main.sessionHelper.isUserLoggedIn());
            assertTrue(main.sessionHelper.isUserInHighTrust());
            assertTrue(main.authenticationChecker.isUserAuthenticated());
            assertEquals("mia@example.com", main.userProfile.getEmail());
            assertEquals("{SWID-1}", Evergage.getInstance().getUserId());
            // runBlocking lets Java call the suspending getter, passing the lambda's continuation
            // through.
            assertEquals("{SWID-1}", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> SFMCManager.INSTANCE.getSwidValue(continuation)));

            main.sessionHelper.logout();
            // String.valueOf turns a null id into "null", so the poll does not throw while the
            // guest session is still opening.
            assertTrue("no guest session after logout", AppComponents.await(
                    () -> String.valueOf(store.getCustomerId()).startsWith("guest-")));
            assertFalse(main.sessionHelper.isUserLoggedIn());
            assertFalse(main.authenticationChecker.isUserAuthenticated());
        } finally {
            // Without this, the static account would carry over into later tests in the same JVM.
            OneID.setAccount(null);
        }
    }
}
