package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;

/**
 * One video card document.
 */
public class CardDTO extends ModuleDTO<VideoSectionDTO, VideoItemConfigurationDTO> implements Serializable {
    private static final long serialVersionUID = 1L;
}
