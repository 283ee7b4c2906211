/*
 * Drives the app up to its main activity under Robolectric, finds the NotificationFragment hosted
 * in the bottom drawer and checks that it hides the bottom navigation and shows both its buttons.
 * Tapping enable must then bring the navigation back, request POST_NOTIFICATIONS and turn the
 * stored show-screen flag off.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The first start of the main screen asks in its notification drawer to turn notifications on, until answered. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOptInTest {

    @Test
    public void enablingAsksForThePermissionAndTheOptInDoesNotComeBack() throws Exception {
        AppDriver.launch();
        // The cast fails with ClassCastException if what AppDriver.next() returns is not a
        // MainActivity.
        MainActivity main = (MainActivity) AppDriver.next();
        // Runs the main-looper tasks due within one second of Robolectric's paused clock, so
        // posted work such as fragment transactions has settled before any view is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View drawer = main.findViewById(R.id.notification_bottom_drawer);
        Fragment optIn = main.getSupportFragmentManager().getFragments().stream()
                .filter(it -> it instanceof NotificationFragment).findFirst().orElse(null);
        assertTrue("no opt-in in " + main.getSupportFragmentManager().getFragments(), optIn != null);
        // A fragment added to a container reports that container's id, so finding that id inside
        // the drawer shows the opt-in is hosted there.
        assertTrue(drawer.findViewById(optIn.getId()) != null);
        // the opt-in covers the tabs; Android 13+ offers to enable or to decide later
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation_view).getVisibility());
        View maybeLater = optIn.requireView().findViewById(R.id.maybeLaterButton);
        assertEquals(View.VISIBLE, maybeLater.getVisibility());
        TextView enable = optIn.requireView().findViewById(R.id.enableNotificationButton);
        assertEquals(main.getString(R.string.notification_button_title), enable.getText().toString());

        enable.performClick();
        // Idles again so that work the click posted to the main looper, not only what ran inside
        // performClick, has taken effect before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation_view).getVisibility());
        // Reads the last permission request Robolectric recorded for this activity;
        // POST_NOTIFICATIONS must be one of its permissions.
        assertTrue(java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
        assertFalse(main.shopDisneyDataStore.getUserSettingsStore().getShowNotificationScreen());
    }
}
