/*
 * Obtains a reCAPTCHA tasks client for a site key, then runs named actions on it and posts each
 * resulting token, or a fixed error text, to the message bridge under one event name. The activity
 * field and the bridge must be set before fetchClient or requestToken is called. fetchClient must
 * succeed before requestToken can produce a token; until then every request is answered with the
 * error text.
 */
package com.welvilin.ee.wallet.ui.plugins;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

import com.welvilin.ee.ra.rahybrid.pluginapi.TokenPlugin;

import com.welvilin.ee.ra.rahybrid.bridge.MessageBridge;

/**
 * Plugin to obtain a recaptcha token and send it back through the message bridge.
 *
 * The {@link RecaptchaTokenSendMessagePlugin} is used to fetch the recaptcha client and to send
 * the recaptcha token back.
 * <p>
 */
public class RecaptchaTokenSendMessagePlugin extends BasePlugin implements TokenPlugin {

    private static final String TAG = WalletHybridActivity.class.getSimpleName();
    /**
     * Both tokens and failures are sent under this event name, so the receiver tells them apart by
     * the payload.
     */
    private static final String EVENT_NAME = "RecapToken";
    private static final String ERROR_MESSAGE = "Error fetching Recaptcha Token";

    private MessageBridge bridge;

    public Activity activity;

    public Boolean tokenReady = false;

    private RecaptchaTasksClient tasksClient = null;


    /**
     * Constructor for {@link RecaptchaTokenSendMessagePlugin}.
     *
     * @param pluginConfig the {@link PluginConfig}
     */
    public RecaptchaTokenSendMessagePlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
    }

    private void onClientReady(RecaptchaTasksClient recaptchaTasksClient) {
        // Stores the client so later requestToken calls can execute actions on it.
        tasksClient = recaptchaTasksClient;
        tokenReady = true;
        setTasksClient(recaptchaTasksClient);
    }

    private void onClientError(Exception e) {
        // A failed fetch clears any earlier client, so requests after it return the error message.
        tasksClient = null;
    }

    public void fetchClient(String key){
        // The listeners are tied to the activity, so the Tasks library drops them when that
        // activity stops.
        Recaptcha.getTasksClient(activity.getApplication(), key)
                .addOnSuccessListener(activity, this::onClientReady)
                .addOnFailureListener(activity, this::onClientError);
    }

    /**
     * Sends a recaptcha token for the given action through the message bridge.
     */
    public void requestToken(String action) {

        // verify that client is not null;
        if(tasksClient == null) {
            // With no client, the caller still gets a reply on the same event, and no action runs.
            bridge.send(EVENT_NAME, new String[] {ERROR_MESSAGE});
            return;
        }

        // Wraps the caller's action string as a custom reCAPTCHA action.
        tasksClient.executeTask(RecaptchaAction.custom(action))
                .addOnSuccessListener(activity, new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        bridge.send(EVENT_NAME, new String[]{token});
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Any execution failure is reported with the same fixed message as a
                        // missing client.
                        bridge.send(EVENT_NAME, new String[]{ERROR_MESSAGE});
                    }
                });
    }

    @Override
    public void setBridge(MessageBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public String getPluginName() {
        // The plugin is registered under its simple class name, which is also the name that other
        // plugins use to look it up.
        return RecaptchaTokenSendMessagePlugin.class.getSimpleName();
    }

    public void setTasksClient(RecaptchaTasksClient tasksClient){
        this.tasksClient = tasksClient;
    }
}
