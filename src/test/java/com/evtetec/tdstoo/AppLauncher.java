package com.evtetec.tdstoo;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the Application and the manifest's launcher activity (or, with -Dlink, the activity
 * the manifest routes that link to, as a browser hands it over), follows each activity started, performs the taps
 * given in -Dtaps (view id names, comma separated; id=text types the text into that field; back and enter press those keys) and saves a screenshot of
 * every screen under target/screens. With -Dsignin=EMAIL the sign-in screen signs in the store's account with that
 * email when the app opens it; -Dqualifiers=QUALIFIERS runs it on another screen (a tablet's: w800dp-h1280dp). Left out
 * of the test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi") // a phone's screen
public class AppLauncher {
    private int shot;

    @Test
    public void run() throws Exception {
        // a spinner reports a selection at its next layout, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isBlank()) {
            RuntimeEnvironment.setQualifiers(qualifiers.trim());
        }
        String email = System.getProperty("signin", "");
        if (!email.isBlank()) {
            AppDriver.signInWith(email);
        }
        String link = System.getProperty("link", "");
        Activity activity = link.isBlank() ? AppDriver.launch() : AppDriver.open(link.trim());
        show(activity.getClass().getSimpleName());
        AppDriver.settle();
        follow();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            String[] typed = tap.split("=", 2);
            boolean done = typed.length == 2 ? AppDriver.type(typed[0].trim(), typed[1])
                    : tap.trim().equals("back") ? AppDriver.back() : tap.trim().equals("enter") ? AppDriver.enter() : AppDriver.tap(tap.trim());
            if (!done) {
                System.out.println("no view " + typed[0].trim() + " on " + AppDriver.describe());
                continue;
            }
            AppDriver.settle();
            for (int started = 0; started < 10 && AppDriver.next() != null; started++) {
                AppDriver.settle(); // the activity asked for, started as Android does
            }
            show(typed[0].trim());
        }
    }

    /** Starts each activity asked for, as Android does, with a screenshot of each. */
    private void follow() throws Exception {
        for (Activity next = AppDriver.next(); next != null && shot < 10; next = AppDriver.next()) {
            AppDriver.settle();
            show(next.getClass().getSimpleName());
        }
    }

    private void show(String name) throws Exception {
        System.out.println("screen: " + AppDriver.screenshot(shot++ + "-" + name.replaceAll("[^\\w.-]", "_")) + " " + AppDriver.describe());
    }
}
