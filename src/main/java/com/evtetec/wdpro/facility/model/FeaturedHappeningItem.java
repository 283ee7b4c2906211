/*
 * Value object for one featured card: all eight fields are set once by the constructor and only
 * getters are exposed, and each getter may return null.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class FeaturedHappeningItem implements Serializable {
    public static final String CARD_CTA = "cardcta";
    public static final String PRIMARY_CTA = "primarycta";
    public static final String SECONDARY_CTA = "secondarycta";

    private String minAppVersion;
	private String facilityId;
    private String title;
    private String subtitle;
    private CardCTA cardCTA;
    private CardCTA primaryCTA;
    private CardCTA secondaryCTA;
    private String imageUrl;

    /**
     * Stores the arguments without checks, so any of them may be null; minAppVersion is kept as a
     * string and is not parsed or compared here.
     */
    public FeaturedHappeningItem(String minAppVersion, String facilityId, String title, String subtitle, CardCTA cardCTA,
            CardCTA primaryCTA, CardCTA secondaryCTA, String imageUrl) {
        this.minAppVersion = minAppVersion;
		this.facilityId = facilityId;
        this.title = title;
        this.subtitle = subtitle;
        this.cardCTA = cardCTA;
        this.primaryCTA = primaryCTA;
        this.secondaryCTA = secondaryCTA;
        this.imageUrl = imageUrl;
    }

    @Nullable
    public CardCTA getCardCTA() {
        return cardCTA;
    }

	@Nullable
	public String getFacilityId() {
		return facilityId;
	}

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getMinAppVersion() {
        return minAppVersion;
    }

    @Nullable
    public CardCTA getPrimaryCTA() {
        return primaryCTA;
    }

    @Nullable
    public CardCTA getSecondaryCTA() {
        return secondaryCTA;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

}
