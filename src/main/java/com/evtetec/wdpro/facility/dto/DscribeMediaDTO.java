package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.MediaPlaceHolder;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A serializable media item with id, title, type, placeholder, accessibility, template and an
 * address taken from either of two fields.
 */
public class DscribeMediaDTO implements Serializable {
    public String id;
    public String title;
    public String type;
    public MediaPlaceHolder placeholder;
    public String accessibility;
    public String transcodeTemplate;
    private String url;
    private String src;

    @Nullable
    public String getUrl() {
        // Prefers url and falls back to src, returning null only when both are null.
        return url == null ? src : url;
    }
}
