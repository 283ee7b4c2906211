package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * A deep link of a module document.
 */
public class DscribeDeeplinkDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String href;
    public String title;
}
