package com.evtetec.wdpro.facility.dto;

import javax.annotation.Nullable;

/**
 * Holds a linked card, an unlinked card and a minimum app version string, and each getter may
 * return null.
 */
public class ExperiencesData {

    private ExperiencesModule linkedCard;
    private ExperiencesModule unlinkedCard;
    private String minAppVersion;

    @Nullable
    public ExperiencesModule getLinkedCard() {
        return linkedCard;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public ExperiencesModule getUnlinkedCard() {
        return unlinkedCard;
    }
}
