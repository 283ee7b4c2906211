package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A list of video cards (in park or off park).
 */
public class VideoModuleDTO extends ModuleDTO<VideoSectionDTO, VideoConfigurationDTO> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<CardDTO> modules;
}
