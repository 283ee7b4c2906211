// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueuePassedInfo.
package com.queue_it.androidsdk;

public class QueuePassedInfo {
    private final String queueItToken;

    public QueuePassedInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
