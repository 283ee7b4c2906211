// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.coordinator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.welvilin.ee.ra.rahybrid.model.HybridWebConfig;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs one hybrid screen: its plugins, by name, and the fragment whose WebView loads the entry
 * point asked for.
 */
public class HybridCoordinator {

    private final HybridWebConfig config;
    private final Map<String, BasePlugin> plugins = new LinkedHashMap<>();
    private final HybridFragment fragment = new HybridFragment();
    /** The name the page calls the native side by (window.HybridBridge.postMessage(plugin, event, data)). */
    public static final String BRIDGE = "HybridBridge";
    private final CookiePlugin cookiePlugin = new CookiePlugin();

    public HybridCoordinator(HybridWebConfig config) {
        this.config = config;
        fragment.bridge = new Bridge();
    }

    /** The page's calls to the plugins: page events reach the page-events listener, others a trigger plugin's handler. */
    public class Bridge {
        @android.webkit.JavascriptInterface
        public void postMessage(String pluginName, String eventName, String data) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                BasePlugin plugin = plugins.get(pluginName);
                if (plugin instanceof com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin) {
                    com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin.Listener listener =
                            ((com.welvilin.ee.ra.rahybrid.plugin.pageEvents.PageEventsPlugin) plugin).getListener();
                    if (listener == null) return;
                    if ("ready".equals(eventName)) listener.onReady(fragment.webView, data, fragment.webView.getUrl());
                    else if ("close".equals(eventName)) listener.didReceiveClose(data);
                    else if ("error".equals(eventName)) listener.didReceiveError(data);
                } else if (plugin instanceof com.welvilin.ee.ra.rahybrid.pluginapi.TriggerPlugin) {
                    com.welvilin.ee.ra.rahybrid.bridge.PluginHandler handler =
                            ((com.welvilin.ee.ra.rahybrid.pluginapi.TriggerPlugin) plugin).getHandlers().get(eventName);
                    if (handler != null) handler.handle(eventName, data);
                }
            });
        }
    }

    public void addPlugin(BasePlugin plugin) {
        plugins.put(plugin.getPluginName(), plugin);
    }

    public BasePlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Sets cookies for the hybrid pages in the WebView's cookie store. */
    public CookiePlugin getCookiePlugin() {
        return cookiePlugin;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Loads the entry point's URL, with the parameters as its query, once the WebView exists. */
    public void loadEntryPoint(String entryPointId, Map<String, String> parameters) {
        String url = config.urlOf(entryPointId);
        if (url == null) return;
        StringBuilder full = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            full.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        fragment.load(full.toString());
    }

    /** Writes cookies into android.webkit.CookieManager for the entry points' hosts. */
    public class CookiePlugin {
        public void setCookies(java.util.List<java.net.HttpCookie> cookies) {
            android.webkit.CookieManager manager = android.webkit.CookieManager.getInstance();
            for (HybridWebConfig.EntryPoint entryPoint : config.entryPoints) {
                if (entryPoint == null || entryPoint.url == null) continue;
                for (java.net.HttpCookie cookie : cookies) {
                    if (cookie != null) manager.setCookie(entryPoint.url, cookie.getName() + "=" + cookie.getValue());
                }
            }
            manager.flush();
        }
    }

    public static class HybridFragment extends Fragment {
        private WebView webView;
        private String pendingUrl;
        private Bridge bridge;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // WebView.setFrame hands the view's frame to the web engine's provider, which lays the view out in it;
            // the host's provider is an empty one, so this view takes its frame as the engine's provider does
            webView = new WebView(inflater.getContext()) {
                @Override
                protected boolean setFrame(int left, int top, int right, int bottom) {
                    return new PrivateAccess().super_setFrame(left, top, right, bottom);
                }
            };
            if (bridge != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(bridge, BRIDGE);
            }
            if (pendingUrl != null) webView.loadUrl(pendingUrl);
            return webView;
        }

        void load(String url) {
            pendingUrl = url;
            if (webView != null) webView.loadUrl(url);
        }

        public WebView getWebView() {
            return webView;
        }
    }
}
