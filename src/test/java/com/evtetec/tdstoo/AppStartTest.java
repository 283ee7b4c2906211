/*
 * Launches the app as its launcher icon would and follows the chain of screens: the launcher
 * activity, the activity it starts, and the tab and fragment that activity shows first.
 * AppDriver.launch returns the launcher activity, and AppDriver.next returns the activity it asked
 * to start, so launch has to come first.
 */
package com.evtetec.tdstoo;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.tdstoo.ui.fragments.FeaturedFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The manifest's launcher, SplashActivity, hands on to MainActivity, which opens on its first tab. */
    @Test
    public void launcherReachesMainActivityOnItsFirstTab() throws Exception {
        Activity activity = AppDriver.launch();
        assertTrue(activity instanceof SplashActivity);
        // The type is asserted before the cast below, so a wrong hand-off fails with this message
        // rather than a ClassCastException.
        activity = AppDriver.next();
        assertTrue("the splash screen did not start MainActivity", activity instanceof MainActivity);
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.homeTab, nav.getSelectedItemId());
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        assertNotNull(host);
        // The nav host's primary navigation fragment is the destination on screen, here the home
        // tab's start screen.
        Fragment shown = ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("the first tab shows " + shown, shown instanceof FeaturedFragment);
    }
}
