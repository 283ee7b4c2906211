// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): QueueITWaitingRoomProvider.
// Plain stand-in: there is no waiting-room service, so tryPass() reports the waiting room as disabled.
package com.queue_it.androidsdk;

import android.content.Context;

public class QueueITWaitingRoomProvider {
    private final String customerId;
    private final String eventOrAliasId;
    private final QueueITWaitingRoomProviderListener listener;

    public QueueITWaitingRoomProvider(Context context, String customerId, String eventOrAliasId,
                                      QueueITWaitingRoomProviderListener listener) {
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.listener = listener;
    }

    public void tryPass() {
        listener.onSuccess(new QueueTryPassResult(null, null, RedirectType.disabled, null));
    }
}
