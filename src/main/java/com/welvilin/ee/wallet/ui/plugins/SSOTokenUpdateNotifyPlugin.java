/*
 * Plugin that sends a renewed auth token to hybrid web content: setMessageHandler supplies the
 * bridge, then renewAuthToken passes the message under the RenewAuthToken type.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;

import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

public class SSOTokenUpdateNotifyPlugin extends BasePlugin implements LiveDataObserver {

    private MessageHandler bridge;

    public SSOTokenUpdateNotifyPlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.bridge = handler;
    }

    @Override
    public String getPluginName() {
        return "SSOTokenUpdateNotifyPlugin";
    }

    public void renewAuthToken(String msg) {
        // Reading the field once keeps the check and the call on one handler; with none set, the
        // message is dropped.
        MessageHandler bridge = this.bridge;
        if(bridge != null){
            bridge.onMessage("RenewAuthToken", new String[] {msg});
        }
    }
}
