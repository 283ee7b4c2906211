// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.Target extension: only its
// EXTENSION handle, which MobileCore.registerExtensions accepts and ignores.
package com.adobe.marketing.mobile;

public final class Target {
    public static final Class<Target> EXTENSION = Target.class;

    private Target() {}
}
