// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.Analytics extension: only its
// EXTENSION handle, which MobileCore.registerExtensions accepts and ignores.
package com.adobe.marketing.mobile;

public final class Analytics {
    public static final Class<Analytics> EXTENSION = Analytics.class;

    private Analytics() {}
}
