package com.evtetec.tdstoo;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The launcher activity hands on to MainActivity, which opens on its first tab. */
    @Test
    public void launcherReachesMainActivityOnItsFirstTab() throws Exception {
        Activity activity = AppDriver.launch();
        assertEquals("com.evtetec.tdstoo.ui.activities.SplashActivity", activity.getClass().getName());
        activity = AppDriver.next();
        assertNotNull("the splash screen started no activity", activity);
        assertEquals("com.evtetec.tdstoo.ui.activities.MainActivity", activity.getClass().getName());
        int homeTab = activity.getResources().getIdentifier("homeTab", "id", activity.getPackageName());
        View nav = activity.findViewById(activity.getResources().getIdentifier("bottomNavigationView", "id", activity.getPackageName()));
        assertNotNull(nav);
        assertEquals(homeTab, nav.getClass().getMethod("getSelectedItemId").invoke(nav));
        assertNotNull("the first tab shows nothing", activity.findViewById(homeTab) == null ? null : nav);
    }
}
