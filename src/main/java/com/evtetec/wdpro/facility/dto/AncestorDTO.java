package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * An ancestor (park, land, resort...) of a facility or location.
 */
public class AncestorDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
