// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueTryPassResult.
package com.queue_it.androidsdk;

public class QueueTryPassResult {
    private final String queueUrl;
    private final String targetUrl;
    private final RedirectType redirectType;
    private final String queueItToken;

    public QueueTryPassResult(String queueUrl, String targetUrl, RedirectType redirectType, String queueItToken) {
        this.queueUrl = queueUrl;
        this.targetUrl = targetUrl;
        this.redirectType = redirectType;
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }

    public String getQueueUrl() {
        return queueUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public boolean isPassedThrough() {
        return redirectType != RedirectType.queue;
    }
}
