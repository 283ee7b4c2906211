/*
 * Holds one media entry's type, source, accessibility text and url, and publishes seven public
 * string constants. Nothing in this class compares any field against those constants.
 */
package com.evtetec.wdpro.facility.dto;

import javax.annotation.Nullable;

/**
 * DTO class for media data
 */
public class ThemeableHeaderMediaDTO {

    /**
     * These constants are fixed key strings that other code can compare against.
     */
    public static final String IMAGE_NAME = "imageName";

    public static final String IMAGE_URL = "imageUrl";

    public static final String GIF_NAME = "gifName";

    public static final String GIF_URL = "gifUrl";

    public static final String LOTTIE_NAME = "lottieName";

    public static final String LOTTIE_URL = "lottieUrl";

    public static final String PEPTASIA_ICON = "peptasiaIcon";

    /**
     * All four fields stay null unless deserialization fills them; no getter substitutes a
     * default.
     */
    private String type;
    private String src;
    private String accessibility;
    private String url;

    /**
     * Accessibility content object
     *
     * @return accessibility content
     */
    @Nullable
    public String getAccessibility() {
        return accessibility;
    }

    @Nullable
    public String getSrc() {
        return src;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Nullable
    public String getUrl() {
        return url;
    }
}
