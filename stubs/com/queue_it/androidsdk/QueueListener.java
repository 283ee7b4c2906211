// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueListener.
package com.queue_it.androidsdk;

public abstract class QueueListener {
    public abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    public void onQueueViewWillOpen() {
    }

    public void onQueueDisabled(QueueDisabledInfo queueDisabledInfo) {
    }

    public abstract void onQueueItUnavailable();

    public abstract void onError(Error error, String errorMessage);

    public void onWebViewClosed() {
    }

    public void onUserExited() {
    }
}
