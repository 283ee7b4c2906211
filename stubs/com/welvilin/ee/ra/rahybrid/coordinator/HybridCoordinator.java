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
    private final CookiePlugin cookiePlugin = new CookiePlugin();

    public HybridCoordinator(HybridWebConfig config) {
        this.config = config;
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

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            webView = new WebView(inflater.getContext());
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
