/*
 * Checks the offline cover by faking connectivity changes. connectivity() sets the shadow
 * ConnectivityManager's active network and sends the connectivity broadcast. The test compares the
 * window manager's views with a snapshot taken before any change, so windows the activity already
 * had don't affect the counts.
 */
package com.evtetec.tdstoo.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The resumed screen follows connectivity (ConnectionManager, started by the app's activity callbacks): losing the
 * network lays the offline view over MainActivity, getting it back takes the view away.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    @Test
    public void lostConnectionCoversTheScreenUntilItIsBack() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        Application app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        // The snapshot is copied into a new list, and the later added() calls compare the live
        // list against it.
        List<View> before = new ArrayList<>(windows.getViews());

        connectivity(app, NetworkInfo.State.DISCONNECTED);
        assertTrue("no offline view", AppComponents.await(() -> added(windows, before).size() == 1));
        // The exact class is checked, so a view whose parameters are a subclass of
        // WindowManager.LayoutParams would fail.
        assertEquals(WindowManager.LayoutParams.class, added(windows, before).get(0).getLayoutParams().getClass());

        connectivity(app, NetworkInfo.State.CONNECTED);
        assertTrue("the offline view stayed", AppComponents.await(() -> added(windows, before).isEmpty()));
    }

    /** The device's network changes, and Android broadcasts it. */
    private static void connectivity(Application app, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any state other than CONNECTED becomes a DISCONNECTED detailed state.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The network reported is wifi, subtype 0, available, with the given state.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0,
                true, state));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * removeAll drops every view that is in the snapshot, comparing with equals, so what is left
     * was added since; an empty result means the offline view is gone.
     */
    private static List<View> added(ShadowWindowManagerImpl windows, List<View> before) {
        List<View> views = new ArrayList<>(windows.getViews());
        views.removeAll(before);
        return views;
    }
}
