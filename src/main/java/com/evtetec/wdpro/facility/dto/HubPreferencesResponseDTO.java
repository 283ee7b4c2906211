package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Reply of the hub preferences service.
 */
public class HubPreferencesResponseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
