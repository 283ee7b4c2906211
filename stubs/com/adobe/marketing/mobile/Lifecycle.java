// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.Lifecycle extension: only its
// EXTENSION handle, which MobileCore.registerExtensions accepts and ignores.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<Lifecycle> EXTENSION = Lifecycle.class;

    private Lifecycle() {}
}
