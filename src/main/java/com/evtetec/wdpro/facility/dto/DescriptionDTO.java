package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A description text of a facility document.
 */
public class DescriptionDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /** Kinds of description, by their type value. */
    public enum DescriptionType {
        ;

        private String type;

        public String getType() {
            return type;
        }
    }
}
