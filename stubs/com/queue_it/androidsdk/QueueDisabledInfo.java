// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueDisabledInfo.
package com.queue_it.androidsdk;

public class QueueDisabledInfo {
    private final String queueItToken;

    public QueueDisabledInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
