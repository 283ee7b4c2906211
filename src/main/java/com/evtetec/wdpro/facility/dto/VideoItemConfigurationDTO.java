package com.evtetec.wdpro.facility.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration of one video card.
 */
public class VideoItemConfigurationDTO extends ModuleDTO.Configuration implements Serializable {
    private static final long serialVersionUID = 1L;
    private String analyticsTitle;
    private String lob;
    private String campaignCode;
    private List<Float> chapterBreaks;

    public String getAnalyticsTitle() {
        return analyticsTitle;
    }

    public String getLob() {
        return lob;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public List<Float> getChapterBreaks() {
        return chapterBreaks;
    }
}
