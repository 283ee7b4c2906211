package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * Reply of the guest preferences service.
 */
public class PreferenceGuestResponseDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
