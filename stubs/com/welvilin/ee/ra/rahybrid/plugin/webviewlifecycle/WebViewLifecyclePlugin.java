// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.plugin.webviewlifecycle;

import android.webkit.WebView;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

/** Reports the WebView's page loading to a listener. */
public class WebViewLifecyclePlugin extends BasePlugin {

    public interface Listener {
        void onStart(WebView webView, String url);

        void onFinish(WebView webView, String url);

        void onLoading(WebView webView, int progressValue, String url);

        void onTimeout(WebView webView, int timeoutType, String description, String url);

        void onError(WebView webView, int errorType, int errorCode, String description, String url);

        void onCancel(WebView webView, int cancelType, String url);
    }

    private Listener listener;

    public WebViewLifecyclePlugin(PluginConfig config) {
        super(config);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public String getPluginName() {
        return "WebViewLifecyclePlugin";
    }
}
