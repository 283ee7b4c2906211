/*
 * Turns each received broadcast into a NetworkChangedEvent holding the currently active network
 * info, and hands it to the single listener given at construction. The intent's contents are never
 * read. ConnectivityManager is queried on every delivery, so the event reports the state at
 * handling time.
 */
package com.evtetec.wdpro.commons.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receiver for Network Broadcasts
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    private final NetworkBroadcastListener listener;

    public NetworkBroadcastReceiver(NetworkBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The event keeps that null,
        // and hasConnection then reports false.
        NetworkChangedEvent event = new NetworkChangedEvent(connectivityManager.getActiveNetworkInfo());
        listener.onNetworkChangedEvent(event);
    }

    public static class NetworkChangedEvent {
        private final NetworkInfo networkInfo;

        /**
         * The constructor is private, so only the enclosing receiver creates events.
         */
        private NetworkChangedEvent(NetworkInfo networkInfo) {
            this.networkInfo = networkInfo;
        }

        public NetworkInfo getActiveNetworkInfo() {
            return networkInfo;
        }

        public boolean hasConnection() {
            // True only for non-null info that is connected. A network that exists but is still
            // connecting gives false.
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * Interface for listening for Network Broadcasts
     */
    public interface NetworkBroadcastListener {

        /**
         * Callback for when a network state is changed
         *
         * @param event
         *         the {@link NetworkChangedEvent}
         */
        void onNetworkChangedEvent(NetworkChangedEvent event);
    }
}
