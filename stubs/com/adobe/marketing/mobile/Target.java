// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.Target extension: its
// EXTENSION handle, which MobileCore.registerExtensions accepts and ignores, and content retrieval. There is
// no Target server here, so every request's callback gets the request's default content, as the SDK does
// when it cannot reach the server.
package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public final class Target {
    public static final Class<Target> EXTENSION = Target.class;

    private Target() {}

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            if (request != null && request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }
}
