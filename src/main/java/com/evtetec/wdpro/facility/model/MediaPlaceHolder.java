package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Placeholder shown while a media item loads.
 */
public class MediaPlaceHolder implements Serializable {
    private static final long serialVersionUID = 1L;
}
