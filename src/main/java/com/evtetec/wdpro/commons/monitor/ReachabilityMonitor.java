/*
 * Tracks whether the network is usable by combining connectivity broadcasts with a periodic host
 * check, and posts the result on an Otto bus. startMonitor registers the receiver and schedules an
 * EmitTask every 30 seconds on a Timer. Broadcasts only update the shared isConnected flag and the
 * last change event. Each EmitTask runs on the timer thread and checks the host only while
 * connected; emitEvent then posts a NetworkReachabilityEvent from the main thread when
 * reachability flips, on the first check, or after forceUpdatePreviousEvent.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evtetec.wdpro.commons.broadcastreceiver.NetworkBroadcastReceiver;
import com.squareup.otto.Bus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Detect Network Reachability using Network Broadcast Receiver and single host reachability check.
 */
@Singleton
public class ReachabilityMonitor implements NetworkBroadcastReceiver.NetworkBroadcastListener {

    /**
     * Period between checks: 1000 * 30 ms = 30 seconds.
     */
    private static final long TIME_INTERVAL = 1000 * 30;

    /**
     * Non-null only between startMonitor and stopMonitor; forceUpdatePreviousEvent uses it to
     * decide whether it needs a one-shot timer.
     */
    private Timer timer;
    /**
     * Set only by onNetworkChangedEvent and attached to every emitted event; stays null until the
     * first broadcast arrives.
     */
    private NetworkBroadcastReceiver.NetworkChangedEvent lastNevNetworkChangedEvent;
    /**
     * Last event posted to the bus; emitEvent compares new results against it to suppress repeats.
     */
    private volatile NetworkReachabilityEvent previousEvent;
    /**
     * Set by forceUpdatePreviousEvent so the next emission is posted even if unchanged; emitEvent
     * clears it once it posts.
     */
    private boolean forceRefreshed;

    public static class NetworkReachabilityEvent {

        private final boolean networkReachabilityEvent;
        private final NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent;

        private final long lastEventTime;

        public NetworkReachabilityEvent(boolean networkReachabilityEvent, NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent) {
            // Stamped with the monotonic time since boot, so wall-clock changes do not affect it.
            lastEventTime = SystemClock.elapsedRealtime();
            this.networkReachabilityEvent = networkReachabilityEvent;
            this.networkChangedEvent = networkChangedEvent;
        }

        public NetworkBroadcastReceiver.NetworkChangedEvent getChangeEvent() {
            return networkChangedEvent;
        }

        public long getLastEventTime() {
            return lastEventTime;
        }

        public boolean isReachable() {
            return networkReachabilityEvent;
        }
    }

    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Starts true, so checks made before any broadcast still probe the host.
     */
    private final AtomicBoolean isConnected = new AtomicBoolean(true);
    private final NetworkBroadcastReceiver networkBroadcastReceiver;
    private final Bus bus;
    private final Context context;
    private final ReachabilityUrlProvider reachabilityUrlProvider;

    @Inject
    public ReachabilityMonitor(Context context, Bus bus, ReachabilityUrlProvider reachabilityUrlProvider) {
        this.bus = bus;
        this.context = context;
        // Created with this monitor as its listener, but registered only by startMonitor.
        this.networkBroadcastReceiver = new NetworkBroadcastReceiver(this);
        this.reachabilityUrlProvider = reachabilityUrlProvider;
    }

    /**
     * A new main-looper Handler is created per call, so the event is built, compared and posted on
     * the main thread, not on the timer thread.
     */
    private void emitEvent(final boolean networkReachabilityEvent) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkReachabilityEvent netReachability =
                        new NetworkReachabilityEvent(networkReachabilityEvent, lastNevNetworkChangedEvent);

                // Example: results true, true, false post the first true, skip the second, then
                // post false.
                if (forceRefreshed || previousEvent == null || previousEvent.isReachable() != netReachability.isReachable()) {
                    previousEvent = netReachability;
                    forceRefreshed = false;
                    bus.post(netReachability);
                }
            }
        });
    }

    /**
     * Force refresh the reachability event.
     */
    public void forceUpdatePreviousEvent() {

        // With no running monitor, a private Timer runs the task once and is cancelled afterwards
        // so its thread ends.
        final boolean oneShot = timer == null;
        final Timer target = oneShot ? new Timer() : timer;
        forceRefreshed = true;
        target.schedule(new EmitTask() {
            @Override
            public void run() {
                super.run();
                if (oneShot) {
                    target.cancel();
                }
            }
        }, 0L);
    }

    /**
     * If no change has been recorded yet, the receiver's handler is called directly with a null
     * intent; whatever is stored when it returns is returned, possibly still null.
     */
    public NetworkBroadcastReceiver.NetworkChangedEvent getLastNetworkChangedEvent() {
        // Try to force last event check.
        if (lastNevNetworkChangedEvent == null) {
            networkBroadcastReceiver.onReceive(context, null);
        }
        return lastNevNetworkChangedEvent;
    }

    public NetworkReachabilityEvent getPreviousEvent() {
        return previousEvent;
    }

    protected Timer getTimer() {
        return timer;
    }

    /**
     * Return the live flags themselves, so callers see and can change the monitor's state.
     */
    protected AtomicBoolean isConnected() {
        return isConnected;
    }

    protected AtomicBoolean isRunning() {
        return isRunning;
    }

    @Override
    public void onNetworkChangedEvent(NetworkBroadcastReceiver.NetworkChangedEvent networkChangedEvent) {
        // No event is emitted here; the next timer run, up to 30 seconds later, reflects the
        // change.
        this.isConnected.set(networkChangedEvent.hasConnection());
        lastNevNetworkChangedEvent = networkChangedEvent;
    }

    /**
     * Start monitoring network
     */
    public void startMonitor() {
        // getAndSet makes a second start call a no-op until stopMonitor runs.
        if (!isRunning.getAndSet(true)) {
            context.registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            if (timer == null) {
                timer = new Timer();
            }
            // Zero delay runs the first check at once.
            timer.scheduleAtFixedRate(new EmitTask(), 0L, TIME_INTERVAL);
        }

    }

    /**
     * Stops the monitoring process.
     */
    public void stopMonitor() {
        if (isRunning.getAndSet(false)) {
            context.unregisterReceiver(networkBroadcastReceiver);

            if (timer != null) {
                timer.cancel();
                // A cancelled Timer cannot schedule again, so it is dropped and startMonitor
                // builds a fresh one.
                timer = null;
            }
        }
    }

    private class EmitTask extends TimerTask {

        @Override
        public void run() {
            // When disconnected the host is not probed and false is emitted.
            final boolean isConnectionAlive = isConnected.get() &&
                    NetworkUtils.isHostReachable(reachabilityUrlProvider.provideReachabilityUrl());
            emitEvent(isConnectionAlive);

        }
    }

}
