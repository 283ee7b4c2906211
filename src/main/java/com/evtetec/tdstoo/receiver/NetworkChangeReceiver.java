/*
 * Handles a broadcast by checking whether the application's current activity is a BaseActivity and
 * casting it when it is.
 */
package com.evtetec.tdstoo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.ui.activities.BaseActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Guards the cast below; with any other Application type the broadcast is ignored.
        if(!(context.getApplicationContext() instanceof AndroidApplication))
            return;

        AndroidApplication app = (AndroidApplication)context.getApplicationContext();
        if(app.getCurrentActivityOrNull() != null && app.getCurrentActivityOrNull() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity)app.getCurrentActivityOrNull();
        }
    }
}
