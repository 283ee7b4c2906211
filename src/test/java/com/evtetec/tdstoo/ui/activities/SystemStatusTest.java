/*
 * Turns the store off through the server's remote configuration and checks that the app moves to
 * SystemStatusActivity. The test sets the kill switch's systemStatus to 0 and adds a system_status
 * title and message, then launches the app. It waits until MainActivity has started
 * SystemStatusActivity, builds that activity from the recorded intent, and checks that it shows
 * the configured title and message. The configuration object is changed in place, so the finally
 * block puts it back.
 */
package com.evtetec.tdstoo.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The server's kill switch takes the store down: MainActivity hands over to the maintenance screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemStatusTest {

    @Test
    public void storeDownShowsTheMaintenanceScreen() throws Exception {
        JsonObject config = AppDriver.server().store().remoteConfiguration();
        // The configuration is edited before launch, so the app reads the down status from its
        // first fetch.
        config.getAsJsonObject("kill_switch").addProperty("systemStatus", 0);
        config.add("system_status", JsonParser.parseString("{\"title\":\"Back soon\",\"message\":\"Updating the store\"}"));
        try {
            AppDriver.launch();
            assertTrue(AppDriver.next() instanceof MainActivity);
            assertTrue("no maintenance screen", AppComponents.await(() -> {
                // peekNextStartedActivity leaves the intent in place. getNextStartedActivity below
                // then takes the same one.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && SystemStatusActivity.class.getName().equals(next.getComponent().getClassName());
            }));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Robolectric only records a started activity, so it is built here from that intent to
            // render it.
            ActivityController<SystemStatusActivity> controller = Robolectric.buildActivity(SystemStatusActivity.class, started).setup();
            Activity status = controller.get();
            assertTrue(AppComponents.await(() -> "Back soon".equals(
                    ((TextView) status.findViewById(R.id.maintenance_title)).getText().toString())));
            assertEquals("Updating the store", ((TextView) status.findViewById(R.id.maintenance_message)).getText().toString().trim());
            // stopped, the screen stops polling the server
            controller.pause().stop().destroy();
        } finally {
            // This runs even when an assertion fails, so the store comes back up and the extra
            // system_status entry is gone.
            config.getAsJsonObject("kill_switch").addProperty("systemStatus", 1);
            config.remove("system_status");
        }
    }
}
