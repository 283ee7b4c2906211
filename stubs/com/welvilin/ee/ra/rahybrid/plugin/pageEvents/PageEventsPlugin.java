// Stand-in for the hybrid web SDK (com.welvilin.ee.ra.rahybrid; not served by Maven Central) that
// hosts web screens in a WebView and lets native plugins exchange messages with them.
package com.welvilin.ee.ra.rahybrid.plugin.pageEvents;

import android.webkit.WebView;

import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.BasePlugin;

/** Reports the page's own events (ready, close, error) to a listener. */
public class PageEventsPlugin extends BasePlugin {

    public interface Listener {
        void onReady(WebView webView, String jsonResponse, String url);

        void didReceiveClose(String commandParameters);

        void didReceiveError(String webErrorMessage);
    }

    private Listener listener;

    public PageEventsPlugin(PluginConfig config) {
        super(config);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The same as setListener. */
    public void register(Listener listener) {
        setListener(listener);
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public String getPluginName() {
        return "PageEventsPlugin";
    }
}
