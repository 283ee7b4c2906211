/*
 * Gives each wallet web screen a common base. onCreate calls the subclass's setupHybridCoordinator
 * right after the platform setup, and empty listener bodies let a subclass override only the
 * callbacks it needs. The plugin fields are filled by the subclass or by setupNativeModal, and
 * helpers such as updateAuthToken skip their work while the plugin they need is null.
 */
package com.welvilin.ee.wallet.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.plugin.analytics.WebAnalyticsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin;
import com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle.WebViewLifecyclePlugin;
import com.welvilin.ee.wallet.ui.plugins.SSOTokenUpdateNotifyPlugin;
import com.welvilin.ee.wallet.ui.plugins.WalletModalSendMessagePlugin;
import com.welvilin.ee.wallet.ui.plugins.WalletModalTriggerPlugin;
import com.welvilin.ee.wallet.ui.plugins.WalletTokenUpdateNotifyPlugin;

import java.util.Map;

/**
 * Base of the wallet's hybrid web screens: a subclass builds the hybrid coordinator in
 * setupHybridCoordinator (called from onCreate) and hears the page's lifecycle, events and
 * analytics through the listener methods, which do nothing here.
 */
public abstract class WalletHybridActivity extends AppCompatActivity
        implements WebViewLifecyclePlugin.Listener, PageEventsPlugin.Listener, WebAnalyticsPlugin.Listener {

    /**
     * Assigned by the subclass in setupHybridCoordinator; this class only declares it.
     */
    protected HybridCoordinator mHybridCoordinator;
    protected SSOTokenUpdateNotifyPlugin mSSOTokenUpdateNotifyPlugin;
    protected WalletTokenUpdateNotifyPlugin mWalletTokenUpdateNotifyPlugin;
    protected WalletModalTriggerPlugin mWalletModalTriggerPlugin;
    protected WalletModalSendMessagePlugin mWalletModalSendMessagePlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It runs inside super.onCreate, so by the time a subclass's onCreate continues past its
        // own super call the coordinator and its plugins are already built.
        setupHybridCoordinator();
    }

    /** Builds mHybridCoordinator and its plugins. */
    protected abstract void setupHybridCoordinator();

    /** Passes a new sign-in token to the page. */
    protected void updateAuthToken(String authToken) {
        // Until a subclass assigns this plugin, a token passed here is dropped, not queued.
        if (mSSOTokenUpdateNotifyPlugin != null) {
            mSSOTokenUpdateNotifyPlugin.notifyTokenUpdate(authToken);
        }
    }

    /** Keeps the coordinator's modal plugins, through which the page opens native modals. */
    protected void setupNativeModal(HybridCoordinator coordinator) {
        // The lookup keys equal the names these two plugins return from getPluginName. The casts
        // throw ClassCastException if a different plugin type answers to either name.
        mWalletModalTriggerPlugin = (WalletModalTriggerPlugin) coordinator.getPlugin("WalletModalTriggerPlugin");
        mWalletModalSendMessagePlugin = (WalletModalSendMessagePlugin) coordinator.getPlugin("WalletModalSendMessagePlugin");
    }

    @Override
    public void onStart(WebView webView, String url) {
    }

    @Override
    public void onFinish(WebView webView, String url) {
    }

    @Override
    public void onLoading(WebView webView, int progressValue, String url) {
    }

    @Override
    public void onTimeout(WebView webView, int timeoutType, String description, String url) {
    }

    @Override
    public void onError(WebView webView, int errorType, int errorCode, String description, String url) {
    }

    @Override
    public void onCancel(WebView webView, int cancelType, String url) {
    }

    @Override
    public void onReady(WebView webView, String jsonResponse, String url) {
    }

    @Override
    public void didReceiveClose(String commandParameters) {
    }

    @Override
    public void didReceiveError(String webErrorMessage) {
    }

    @Override
    public void onReceivedTrackActionData(WebAnalyticsPlugin webAnalyticsPlugin, String stateTitle, Map<String, Object> contextDataMap) {
    }

    @Override
    public void onReceivedTrackStateData(WebAnalyticsPlugin webAnalyticsPlugin, String stateTitle, Map<String, Object> contextDataMap) {
    }
}
