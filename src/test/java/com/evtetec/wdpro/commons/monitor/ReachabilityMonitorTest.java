/*
 * Takes the reachability monitor and the sticky event bus from the application's CommonsComponent
 * and collects the reachability events posted on that bus. The test drives the monitor by setting
 * the shadow ConnectivityManager's active network and sending connectivity broadcasts. The steps
 * follow the monitor's lifecycle: no connection before start, then one receiver and an unreachable
 * event after start. Next a connection is picked up by broadcast, and after stop there is no
 * receiver and no further change.
 */
package com.evtetec.wdpro.commons.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The reachability monitor the app's component hands out through AndroidApplication's CommonsComponent:
 * started, it registers its NetworkBroadcastReceiver by code and posts reachability on the app's bus.
 * The test starts it itself: its only starter in the tree, AnalyticsReachabilityTracker.startTracking, has no caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ReachabilityMonitorTest {

    /**
     * Collects each NetworkReachabilityEvent the bus delivers, in arrival order, for the later
     * checks on count and content.
     */
    public static final class Events {
        final List<ReachabilityMonitor.NetworkReachabilityEvent> received = new ArrayList<>();

        @Subscribe
        public void on(ReachabilityMonitor.NetworkReachabilityEvent event) {
            received.add(event);
        }
    }

    @Test
    public void lostConnectionIsUnreachableWithoutProbingAndReceiverLivesWhileMonitoring() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Assumes the application under test implements CommonsComponentProvider; the cast fails
        // otherwise.
        CommonsComponent commons = ((CommonsComponentProvider) app).getCommonsComponent();
        ReachabilityMonitor monitor = commons.getReachabilityMonitor();
        Events events = new Events();
        commons.getStickyEventBus().register(events);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before startMonitor so the monitor's first check already sees no connection.
        setNetwork(connectivity, NetworkInfo.State.DISCONNECTED);
        // The same connectivity-change intent is sent for both broadcasts; only the shadow's
        // active network differs between them.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        assertFalse(monitor.getLastNetworkChangedEvent().hasConnection());
        monitor.startMonitor();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof NetworkBroadcastReceiver).count());
        // no connection: the first probe reports unreachable without contacting the host
        assertTrue(AppComponents.await(() -> events.received.size() == 1));
        assertFalse(events.received.get(0).isReachable());
        assertFalse(events.received.get(0).getChangeEvent().hasConnection());

        // the registered receiver picks up the connection
        setNetwork(connectivity, NetworkInfo.State.CONNECTED);
        // Delivered to the registered receiver, which updates the last network-changed event that
        // await polls.
        app.sendBroadcast(change);
        assertTrue(AppComponents.await(() -> monitor.getLastNetworkChangedEvent().hasConnection()));

        monitor.stopMonitor();
        // Stopping unregisters the receiver, so the count drops from one to zero.
        assertEquals(0, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof NetworkBroadcastReceiver).count());
        setNetwork(connectivity, NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(change);
        // Drains the main looper so any broadcast delivery would have run before the check. The
        // last event stays connected because no receiver heard the disconnect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a stopped monitor still hears broadcasts", monitor.getLastNetworkChangedEvent().hasConnection());
        commons.getStickyEventBus().unregister(events);
    }

    private static void setNetwork(ConnectivityManager connectivity, NetworkInfo.State state) {
        // Maps the state to its detailed state: CONNECTED to CONNECTED, any other state to
        // DISCONNECTED. The network is reported as wifi, subtype 0 and available.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }
}
