/*
 * Interface for a host that serves a content bundle, answers intercepted WebView resource requests
 * and reports its server configuration.
 */
package hybrid;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.welvilin.ee.ra.rahybrid.model.WebServerConfig;

public interface WebHostClient
{
    void hostContentBundle();
    
    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
    
    WebServerConfig getWebServerConfig();
}
