/*
 * Records the name of the latest modal trigger received through onTrigger, overwriting any earlier
 * one, and getLastTrigger returns null before the first trigger.
 * WalletHybridActivity.setupNativeModal finds this plugin by the name getPluginName returns.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

/**
 * Receives the wallet page's modal triggers; the host screen reads the last one through
 * getLastTrigger.
 */
public class WalletModalTriggerPlugin extends BasePlugin implements LiveDataObserver {

    private MessageHandler bridge;
    private String lastTrigger;

    public WalletModalTriggerPlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.bridge = handler;
    }

    @Override
    public String getPluginName() {
        return "WalletModalTriggerPlugin";
    }

    public void onTrigger(String eventName) {
        lastTrigger = eventName;
    }

    public String getLastTrigger() {
        return lastTrigger;
    }
}
