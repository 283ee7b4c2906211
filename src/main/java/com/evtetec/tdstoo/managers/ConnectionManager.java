/*
 * Watches connectivity broadcasts and covers the current activity with a full-screen offline view
 * while the device is offline, then removes the view when the connection returns. The single
 * shared instance must get a context through initialize before use. initialize caches the
 * ConnectivityManager and the current state, and registers a receiver that calls updateScreen only
 * when the state flips. The view is attached through the activity's WindowManager and kept in
 * offlineView, whose context also records which activity owns it. terminate unregisters the
 * receiver and removes a visible view.
 */
package com.evtetec.tdstoo.managers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import app.queue.EventBus;

import app.resources.DimenIds;
import app.resources.LayoutResources;

import app.ui.interaction.DeviceUtils2;

@Instrumented
public class ConnectionManager {

    static final String TAG = "ConnectionManager";
    static ConnectionManager instance;
    /**
     * Last known state; the receiver compares each broadcast against it, so repeats of the same
     * state do not redraw.
     */
    boolean connected;
    ConnectivityManager connectivityManager;
    private View offlineView;
    private Context context;
    private BroadcastReceiver broadcastReceiver;

    private ConnectionManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards; it
     * cannot be used until initialize has run.
     */
    public static ConnectionManager getInstance() {

        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Static bridge that the receiver's inner class uses to reach the private updateScreen.
     */
    static void refreshScreen(ConnectionManager connectionManager, boolean newConnectionState) {
        connectionManager.updateScreen(newConnectionState);
    }

    /**
     * Does nothing when there is no current activity. When offline, the view is added once per
     * activity and repeat calls for that activity return early. When online, the view is removed and
     * cleared, and a BaseActivity is notified through the EventBus.
     */
    private void updateScreen(boolean newConnectionState) {

        LogInstrumentation.d(TAG, "updateScreen: " + newConnectionState);
        // The foreground activity comes from the application's lifecycle tracker; context must
        // already be set by initialize.
        Activity activity = ((AndroidApplication)context.getApplicationContext()).getActivityLifecycle().getCurrentActivity();
        if (activity == null) {
            return;
        }
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        if (!newConnectionState) {
            if (offlineView != null) {
                // The view was built from this activity's inflater, so it is already on this
                // screen.
                if (offlineView.getContext() == activity) {
                    return;
                }
                // The view belongs to an earlier activity, so it is removed through that
                // activity's WindowManager, and only while it is still attached to a window.
                if (offlineView.getWindowToken() != null) {
                    ((WindowManager) offlineView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(offlineView);
                }
                offlineView = null;
            }
            ViewGroup vg = (ViewGroup)activity.findViewById(android.R.id.content);
            LayoutInflater inflator = activity.getLayoutInflater();
            // The content view is passed only so the view gets matching layout params;
            // attachToRoot is false because the WindowManager adds the view instead.
            offlineView = inflator.inflate(LayoutResources.offline_layout, vg, false);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // With no WindowManager or display the method returns with offlineView assigned but
            // never added, so later offline calls for this activity stop at the context check.
            if (wm == null) {
                return;
            } else if (wm.getDefaultDisplay() == null) {
                return;
            }
            wm.getDefaultDisplay().getMetrics(displayMetrics);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Example: a 56dp dimension at density 2 gives 112 px, which is divided back to 56 and
            // then multiplied by the system density to 112 px. These heights feed only the log
            // line; the layout uses the full display size.
            float dp = context.getResources().getDimension(DimenIds.bottomBarHeight);
            int bottomBarHeight = (int) (dp/context.getResources().getDisplayMetrics().density);

            int topBarHeight = DeviceUtils2.getTopBarHeight(context);
            int systemBarsBottom = (int) (bottomBarHeight * Resources.getSystem().getDisplayMetrics().density);
            LogInstrumentation.d("Connection", "StatusBar Height= " + DeviceUtils2.getStatusBarHeight(context) + " Top Bar height = " + topBarHeight + " Bottom bar height = " + systemBarsBottom);

            // The offline view covers the whole screen
            layoutParams.width = displayMetrics.widthPixels;
            layoutParams.height = displayMetrics.heightPixels;
            wm.addView(offlineView, layoutParams);
        } else {
            if (offlineView != null && offlineView.isShown()) {
                wm.removeView(offlineView);
            }
            offlineView = null;
            if (activity instanceof BaseActivity) {
                // The manager itself is the event, and it is posted only when the current activity
                // is a BaseActivity.
                EventBus.getInstance().post(this);
            }
        }
    }

    public void initialize(final Context context) {
        // connectivityManager must be set before isConnected reads it on the next line.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = isConnected();
        this.context = context;
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isConnected = isConnected();
                // Only a change from the cached state updates the cache and redraws the screen.
                if (isConnected != connected) {
                    connected = isConnected;
                    refreshScreen(ConnectionManager.this, isConnected);
                }
            }
        };

        // terminate later uses this same stored context to unregister the receiver.
        this.context.registerReceiver(broadcastReceiver, intentFilter);
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public void terminate() {
        LogInstrumentation.d(TAG, "terminate");
        if (this.context != null) {
            try {
                this.context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                LogInstrumentation.e(TAG, e.getLocalizedMessage(), e);
            }
        }
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (offlineView != null && offlineView.isShown()) {
            wm.removeView(offlineView);
        }
        offlineView = null;
    }

    public void updateInternetConnectionScreen() {
        updateScreen(isConnected());
    }
}
