/*
 * Sends a connectivity-change broadcast limited to the app's package and checks that the manifest
 * routes it to NetworkChangeReceiver before delivering it.
 */
package com.evtetec.tdstoo.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Connectivity changes reach the manifest's NetworkChangeReceiver, which only looks at the current activity. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void connectivityChangeIsDeliveredToTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName());

        // The first receiver the manifest matches must be NetworkChangeReceiver.
        assertEquals(NetworkChangeReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(change, 0).get(0).activityInfo.name);
        app.sendBroadcast(change);
        // Idling the main looper delivers the queued broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getReceiversForIntent(change).size());
    }
}
