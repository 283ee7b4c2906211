package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A media item of a facility document.
 */
public class MediaDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /** Kinds of media, by their type value. */
    public enum MediaType {
        ;

        private String type;

        public String getType() {
            return type;
        }
    }
}
