/*
 * Callbacks for the stages of a WebView page load (start, progress, ready and finish) and for
 * cancellation, timeout, error and a disabled state. Every callback except onDisabled passes the
 * view and the page string.
 */
package app.webview.callback;

import android.webkit.WebView;

public interface WebViewEventListener {

    void onFinish(WebView view, String page);

    void onReady(WebView view, String page, String title);

    void onStart(WebView view, String page);

    void onLoading(WebView view, int progress, String page);

    void onCancel(WebView view, int errorCode, String page);

    void onTimeout(WebView view, int errorCode, String description, String page);

    void onError(WebView view, int level, int errorCode, String description, String page);

    void onDisabled();

}
