/*
 * Single-method callback that receives a WebView configuration result.
 */
package app.webview.callback;

import hybrid.WebViewConfig;

public interface ResultCallback {

    void onResult(WebViewConfig config);

}
