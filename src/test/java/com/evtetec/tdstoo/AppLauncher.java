package com.evtetec.tdstoo;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the Application and the manifest's launcher activity, follows each
 * activity started, performs the taps given in -Dtaps (view id names, comma separated) and saves a
 * screenshot of every screen under target/screens. Left out of the test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        int shot = 0;
        Activity activity = AppDriver.launch();
        System.out.println("screen: " + AppDriver.screenshot(activity, shot++ + "-" + activity.getClass().getSimpleName()));
        for (Activity next = AppDriver.next(); next != null && shot < 10; next = AppDriver.next()) {
            activity = next;
            System.out.println("screen: " + AppDriver.screenshot(activity, shot++ + "-" + activity.getClass().getSimpleName()));
        }
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            int id = activity.getResources().getIdentifier(tap.trim(), "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view == null) {
                System.out.println("no view " + tap + " on " + activity.getClass().getSimpleName());
                continue;
            }
            view.performClick();
            Activity next = AppDriver.next();
            activity = next != null ? next : activity;
            System.out.println("screen: " + AppDriver.screenshot(activity, shot++ + "-" + tap));
        }
    }
}
