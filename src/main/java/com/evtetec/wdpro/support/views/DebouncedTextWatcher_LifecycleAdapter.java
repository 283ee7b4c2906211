/*
 * Lifecycle adapter that calls removeMessages on the wrapped watcher when its owner reaches
 * ON_PAUSE. Every other event is ignored.
 */
package com.evtetec.wdpro.support.views;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_PAUSE lifecycle events to the receiver's removeMessages().
 */
public class DebouncedTextWatcher_LifecycleAdapter implements GeneratedAdapter {
    final DebouncedTextWatcher mReceiver;

    DebouncedTextWatcher_LifecycleAdapter(DebouncedTextWatcher receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No ON_ANY handler exists here, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With no logger the call always runs; with one, it runs only if the logger approves
            // it.
            if (!hasLogger || logger.approveCall("removeMessages", 1)) {
                this.mReceiver.removeMessages();
            }
        }
    }
}
