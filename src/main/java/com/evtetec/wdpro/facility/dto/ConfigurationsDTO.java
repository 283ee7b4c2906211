package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Configurations of a module document.
 */
public class ConfigurationsDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String analyticsListValue;

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }
}
