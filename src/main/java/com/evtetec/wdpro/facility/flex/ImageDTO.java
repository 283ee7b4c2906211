package com.evtetec.wdpro.facility.flex;

import java.io.Serializable;

/**
 * An image of a flexible-content document: its source URL, media type and accessibility text.
 */
public class ImageDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String src;
    private String type;
    private String accessibility;

    public String getSrc() {
        return src;
    }

    public String getType() {
        return type;
    }

    public String getAccessibility() {
        return accessibility;
    }
}
