package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * Detail of the media of a link tab.
 */
public class MediaDetailInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
