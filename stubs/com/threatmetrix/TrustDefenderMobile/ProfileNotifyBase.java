// Stand-in for the ThreatMetrix SDK's completion callback (com.threatmetrix.TrustDefenderMobile.ProfileNotifyBase).
package com.threatmetrix.TrustDefenderMobile;

public interface ProfileNotifyBase {
    void complete(TrustDefenderMobile.THMStatusCode code);
}
