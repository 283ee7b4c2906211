/*
 * Plugin that sends a renewed wallet token to hybrid web content: setMessageHandler supplies the
 * bridge, then renewWalletToken passes the message under the RenewWalletToken type.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;

import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

public class WalletTokenUpdateNotifyPlugin extends BasePlugin implements LiveDataObserver {

    private MessageHandler bridge;

    public WalletTokenUpdateNotifyPlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.bridge = handler;
    }

    @Override
    public String getPluginName() {
        return "WalletTokenUpdateNotifyPlugin";
    }

    public void renewWalletToken(String msg) {
        // Reading the field once keeps the check and the call on one handler; with none set,
        // nothing is sent.
        MessageHandler bridge = this.bridge;
        if(bridge != null){
            bridge.onMessage("RenewWalletToken", new String[] {msg});
        }
    }
}
