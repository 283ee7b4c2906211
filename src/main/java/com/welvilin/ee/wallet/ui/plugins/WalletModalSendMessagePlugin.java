/*
 * Passes a message type and a single data string to the page through the MessageHandler set by
 * setMessageHandler, wrapping the data in a one-element array. Until a handler is set,
 * sendMessageToWeb drops the message.
 */
package com.welvilin.ee.wallet.ui.plugins;

import com.welvilin.ee.ra.rahybrid.bridge.MessageHandler;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.observer.LiveDataObserver;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

/**
 * Sends the native modal's answers back to the wallet page.
 */
public class WalletModalSendMessagePlugin extends BasePlugin implements LiveDataObserver {

    private MessageHandler bridge;

    public WalletModalSendMessagePlugin(PluginConfig config) {
        super(config);
    }

    @Override
    public void setMessageHandler(MessageHandler handler) {
        this.bridge = handler;
    }

    @Override
    public String getPluginName() {
        // This name is the key WalletHybridActivity.setupNativeModal uses to find this plugin.
        return "WalletModalSendMessagePlugin";
    }

    public void sendMessageToWeb(String messageType, String data) {
        // The field is read once into a local, so the null check and the call use the same handler
        // even if setMessageHandler replaces it in between.
        MessageHandler bridge = this.bridge;
        if (bridge != null) {
            bridge.onMessage(messageType, new String[]{data});
        }
    }
}
