/*
 * Plugin that sends wallet messages of any type to hybrid web content through the bridge handler.
 * setMessageHandler stores the handler, and sendMessageToWeb logs the send and passes the data as
 * a single-element array under the caller's message type.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;

import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

/**
 * Plugin that sends wallet messages to the hybrid web content.
 * @see WalletHybridActivity
 */
@Instrumented
public class WalletHybridSendMessagePlugin extends BasePlugin implements LiveDataObserver {

    /**
     * Uses the activity's simple name, so these log lines appear under that activity's tag.
     */
    private static final String TAG = WalletHybridActivity.class.getSimpleName();

    private MessageHandler bridge;

    public WalletHybridSendMessagePlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.bridge = handler;
    }

    @Override
    public String getPluginName() {
        return "WalletHybridSendMessagePlugin";
    }

    public void sendMessageToWeb(String messageType, String data) {
        LogInstrumentation.d(TAG, "Wallet Hybrid Sending Response to Web");
        // Needs setMessageHandler to have run first, because this line calls the stored handler
        // with no null check.
        bridge.onMessage(messageType, new String[]{data});
    }
}
