package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Link of the media of a link tab.
 */
public class MediaLinkInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
