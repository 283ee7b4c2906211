package com.welvilin.ee.wallet.ui.plugins;

import android.app.Activity;
import android.util.Log;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity;

import com.welvilin.ee.ra.rahybrid.pluginmanager.PluginManager;

import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

import java.util.HashMap;
import java.util.Map;

import com.welvilin.ee.ra.rahybrid.pluginapi.TriggerPlugin;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.jose4j.json.internal.json_simple.parser.JSONParser;
import org.jose4j.json.internal.json_simple.parser.ParseException;

import com.welvilin.ee.ra.rahybrid.bridge.PluginHandler;

/**
 * Plugin that handles recaptcha events and forwards them to {@link RecaptchaTokenSendMessagePlugin}.
 * <p>
 */
public class RecaptchaTokenTriggerPlugin extends BasePlugin implements TriggerPlugin {


    private static final String TAG = WalletHybridActivity.class.getSimpleName();
    public Activity activity;
    public PluginManager pluginManager;
    public RecaptchaTokenSendMessagePlugin sendPlugin;
    private Map<String, PluginHandler> handlers = new HashMap<>();

    /**
     * Constructor for {@link RecaptchaTokenTriggerPlugin}.
     *
     * @param pluginConfig the {@link PluginConfig}
     */
    public RecaptchaTokenTriggerPlugin(PluginConfig pluginConfig) {
        super(pluginConfig);

        // Handlers are keyed by event name. initRecaptcha must run before triggerRecaptcha, or the
        // token request answers with the error message.
        handlers.put("triggerRecaptcha", new PluginHandler<String>() {
            @Override
            public void handle(String eventName, String eventData) {

                // verify plugin has been initialized
                if(activity != null) {

                    // get send recaptcha plugin plugin instance
                    sendPlugin = (RecaptchaTokenSendMessagePlugin) pluginManager.getPlugin(RecaptchaTokenSendMessagePlugin.class.getSimpleName());

                    // extract recaptcha action
                    String action = extractJsonValue(eventData, "action");

                    // request recaptcha token for provided action.
                    sendPlugin.requestToken(action);
                }
            }
        });

        handlers.put("initRecaptcha", new PluginHandler<String>() {
            @Override
            public void handle(String eventName, String eventData) {

                // verify plugin has been initialized
                if(activity != null) {

                    // extract site key
                    String key  = extractJsonValue(eventData, "ANDROID");

                    // get send recaptcha plugin plugin instance
                    sendPlugin = (RecaptchaTokenSendMessagePlugin) pluginManager.getPlugin(RecaptchaTokenSendMessagePlugin.class.getSimpleName());

                    // initialize task client for recaptcha token requests
                    sendPlugin.fetchClient(key);
                }
            }
        });
    }

    /**
     * Helper method to extract recaptcha site key and action.
     *
     * @param eventData    the {@link String} event data to be extracted.
     * @param field        the {@link String} field to extract.
     * @return the {@link String} field value, or null if it is missing.
     */
    private String extractJsonValue(String eventData , String field) {

        // Null event data or a null field name returns null without parsing.
        if(eventData != null && field != null){
            try {

                // parse the json event data to java
                JSONParser parser = new JSONParser();
                // The event data must be a JSON object at the top level, or this cast fails.
                JSONObject json = (JSONObject) parser.parse(eventData);

                // if contains field extract value.
                if(json.containsKey(field)) {
                    // Non-string values are converted with toString, so the number 5 becomes "5".
                    return json.get(field).toString();
                }

            } catch (ParseException e) {
                // Parse failures are only logged, and the method then returns null.
                Log.e(TAG, "An exception occurred reading recaptcha action or site key data", e);
            }
        }

        return null;
    }

    @Override
    public Map<String, PluginHandler> getHandlers() {
        return handlers;
    }

    @Override
    public String getPluginName() {
        return RecaptchaTokenTriggerPlugin.class.getSimpleName();
    }
}
