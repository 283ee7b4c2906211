package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Video player section of the experience configuration.
 */
public class VideoPlayer implements Serializable {
    private static final long serialVersionUID = 1L;
}
