/*
 * Starts the app and reads the terms settings that the splash screen stores from the downloaded
 * remote configuration. One test keeps the served date and checks that no alert may be offered.
 * The other rewrites the server's terms date to yesterday, launches once to store it and again to
 * see the alert, which must hold back the store until it is accepted. The server's configuration
 * object is changed in place, so its date is put back in a finally block.
 */
package com.evtetec.tdstoo.managers.termsconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The splash screen's terms manager reads the terms date and window of the remote configuration the start downloads:
 * terms updated on 2026-01-01 with a 30-day window offer no alert once the window has passed; terms updated yesterday
 * are shown by the splash screen before the store opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsConditionsTest {

    @Test
    public void termsWindowFromTheServersConfigurationHasPassedSoNoAlertIsOffered() throws Exception {
        SplashActivity splash = (SplashActivity) AppDriver.launch();

        // The configuration arrives after launch, so the test polls until a terms date has been
        // stored.
        assertTrue("no terms configuration stored", AppComponents.await(
                () -> !String.valueOf(splash.userSettingsStore.getTermsAlertLastUpdatedConfig()).isEmpty()));
        assertEquals("2026-01-01T00:00:00.000Z", splash.userSettingsStore.getTermsAlertLastUpdatedConfig());
        assertEquals(30, splash.userSettingsStore.getTermsAlertNumberOfDays());
        // With a 30-day window starting 2026-01-01, the offer ends 30 days after that date, so on
        // any later clock canShowDialog answers false.
        assertFalse(splash.termsConditionsManager.canShowDialog());
    }

    @Test
    public void recentTermsAreShownAtStartAndAcceptingThemOpensTheStore() throws Exception {
        // This is the server's own configuration object, so editing it changes what the next
        // download serves.
        JsonObject terms = AppDriver.server().store().remoteConfiguration().getAsJsonObject("tandc_config");
        String served = terms.get("last_updated").getAsString();
        // One day before now, in the app's config date format, falls well inside the 30-day
        // window.
        String recent = new SimpleDateFormat(Util.CONFIG_DATE_FORMAT, Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        terms.addProperty("last_updated", recent);
        try {
            // the configuration arrives in the background of a start; the next start asks
            SplashActivity first = (SplashActivity) AppDriver.launch();
            assertTrue("no terms configuration stored", AppComponents.await(
                    () -> recent.equals(first.userSettingsStore.getTermsAlertLastUpdatedConfig())));
            // Drops the MainActivity that the first start queued, so the peek below sees only what
            // the second start launches.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

            SplashActivity splash = (SplashActivity) AppDriver.launch();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue("no terms alert", alert != null && alert.isShowing());
            assertEquals(splash.getString(R.string.terms_dialog_title), shadowOf(alert).getTitle().toString());
            // No activity may be queued while the alert is still open.
            assertNull("the store opened before the terms were answered",
                    shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            // Accepting stores the acknowledgement and lets the splash screen continue. Idling
            // runs that work before the checks.
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(splash.userSettingsStore.isTermsAlertAcknowledged());
            assertFalse(splash.termsConditionsManager.canShowDialog());
            assertTrue("the splash screen did not start MainActivity", AppDriver.next() instanceof MainActivity);
        } finally {
            terms.addProperty("last_updated", served);
        }
    }
}
