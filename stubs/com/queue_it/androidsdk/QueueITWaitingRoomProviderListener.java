// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueITWaitingRoomProviderListener.
package com.queue_it.androidsdk;

public interface QueueITWaitingRoomProviderListener {
    void onSuccess(QueueTryPassResult queueTryPassResult);

    void onFailure(String errorMessage, Error errorCode);
}
