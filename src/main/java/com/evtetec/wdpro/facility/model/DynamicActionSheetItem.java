/*
 * Describes one action sheet item: id, minimum app version, title and subtitle, icon or Lottie
 * animation by name or URL, a link url, an analytics action name, an accessibility title and a
 * login flag. Fields have no setters, and every getter may return null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class DynamicActionSheetItem implements Serializable {

    private String id;
    private String minAppVersion;
    private String title;
    private String icon;
    private String analyticsActionName;
    private String accessibilityTitle;
    private String lottie;
    private String lottieURL;
    private String url;
    private String subtitle;
    /**
     * Boxed Boolean, so null is distinct from false; callers must check for null before unboxing.
     */
    private Boolean needsLogin;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    @Nullable
    public String getAnalyticsActionName() {
        return analyticsActionName;
    }

    @Nullable
    public String getAccessibilityTitle() {
        return accessibilityTitle;
    }

    @Nullable
    public String getLottie() {
        return lottie;
    }

    @Nullable
    public String getLottieURL() {
        return lottieURL;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public Boolean getNeedsLogin() {
        return needsLogin;
    }
}
