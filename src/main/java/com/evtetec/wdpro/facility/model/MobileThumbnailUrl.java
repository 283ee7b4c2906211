package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * URL of one media version of an avatar, with the media key it is stored under.
 */
public class MobileThumbnailUrl implements Serializable {
    private static final long serialVersionUID = 1L;
    private String url;
    private String key;
    private String type;

    public MobileThumbnailUrl() {
    }

    public MobileThumbnailUrl(String url, String key, String type) {
        this.url = url;
        this.key = key;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }
}
