// Stand-in for the ThreatMetrix device-profiling SDK (com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile).
// There is no profiling server here: a profile request sends nothing and reports THM_Connection_Error to
// the completion notifier.
package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

public class TrustDefenderMobile {

    public enum THMStatusCode {
        THM_OK,
        THM_Connection_Error,
        THM_Internal_Error
    }

    private String sessionID = "";
    private ProfileNotifyBase completionNotifier;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setCompletionNotifier(ProfileNotifyBase notifier) throws InterruptedException {
        this.completionNotifier = notifier;
    }

    public THMStatusCode doProfileRequest(Context context, String orgId) {
        THMStatusCode status = THMStatusCode.THM_Connection_Error;
        if (completionNotifier != null) {
            completionNotifier.complete(status);
        }
        return status;
    }

    public void tidyUp() {
        completionNotifier = null;
    }
}
