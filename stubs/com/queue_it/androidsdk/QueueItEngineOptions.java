// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueItEngineOptions.
package com.queue_it.androidsdk;

public class QueueItEngineOptions {
    private final boolean disableBackButtonFromWR;
    private final String webViewUserAgent;

    public QueueItEngineOptions(boolean disableBackButtonFromWR, String webViewUserAgent) {
        this.disableBackButtonFromWR = disableBackButtonFromWR;
        this.webViewUserAgent = webViewUserAgent;
    }

    public static QueueItEngineOptions getDefault() {
        return new QueueItEngineOptions(true, "");
    }

    public boolean isBackButtonDisabledFromWR() {
        return disableBackButtonFromWR;
    }

    public String getWebViewUserAgent() {
        return webViewUserAgent;
    }
}
