// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueITWaitingRoomView.
// Plain stand-in: there is no waiting-room page to show, so showQueue tells the listener the view opens and the
// queue is unavailable.
package com.queue_it.androidsdk;

import android.content.Context;

public class QueueITWaitingRoomView {
    private final QueueListener queueListener;

    public QueueITWaitingRoomView(Context activityContext, QueueListener queueListener) {
        this.queueListener = queueListener;
    }

    public void showQueue(QueueTryPassResult queueTryPassResult, String webViewUserAgent) {
        if (queueTryPassResult == null) {
            return;
        }
        queueListener.onQueueViewWillOpen();
        queueListener.onQueueItUnavailable();
    }
}
