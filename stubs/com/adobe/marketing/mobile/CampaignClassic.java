// Stand-in for the Adobe Campaign Classic extension (com.adobe.marketing.mobile.CampaignClassic):
// notification tracking calls only, which send nothing.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class CampaignClassic {
    private CampaignClassic() {
    }

    public static void trackNotificationReceive(Map<String, String> trackInfo) {
    }

    public static void trackNotificationClick(Map<String, String> trackInfo) {
    }
}
