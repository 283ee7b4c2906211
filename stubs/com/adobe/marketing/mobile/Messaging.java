// Stand-in for the Adobe Experience Platform Messaging extension (com.adobe.marketing.mobile.Messaging):
// push tracking calls only. Nothing is sent; tracking details are not added to the intent.
package com.adobe.marketing.mobile;

import android.content.Intent;

import java.util.Map;

public final class Messaging {
    private Messaging() {
    }

    /** Returns false: no tracking details were added. */
    public static boolean addPushTrackingDetails(Intent intent, String messageId, Map<String, String> data) {
        return false;
    }

    public static void handleNotificationResponse(Intent intent, boolean applicationOpened, String customActionId) {
    }
}
