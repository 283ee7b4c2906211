package com.evtetec.wdpro.facility.dto.request;

import java.io.Serializable;

/**
 * Body of a guest preferences update.
 */
public class PreferenceRequestBody implements Serializable {
    private static final long serialVersionUID = 1L;
}
