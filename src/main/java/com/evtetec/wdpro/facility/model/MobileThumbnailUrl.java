package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * URL of one media version of an avatar.
 */
public class MobileThumbnailUrl implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;

    public MobileThumbnailUrl() {
    }

    public MobileThumbnailUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
