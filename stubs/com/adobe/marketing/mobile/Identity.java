// Stand-in for Adobe Experience Platform Mobile SDK's com.adobe.marketing.mobile.Identity extension: only its
// EXTENSION handle, which MobileCore.registerExtensions accepts and ignores.
package com.adobe.marketing.mobile;

public final class Identity {
    public static final Class<Identity> EXTENSION = Identity.class;

    private Identity() {}
}
