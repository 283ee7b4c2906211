package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Configuration of a video module.
 */
public class VideoConfigurationDTO extends ModuleDTO.Configuration implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean visible;

    public boolean getVisible() {
        return visible;
    }
}
