/*
 * Mutable Jackson-bound holder for a badge's maxCount and maxText; either may be absent and then
 * reads as null, and the boxed Integer keeps a missing count distinct from zero.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * Badge configuration.
 */
public class FeatureBadgeConfig implements Serializable {

    @JsonProperty(value = "maxCount") @Nullable private Integer maxCount;
    @JsonProperty("maxText") @Nullable private String maxText;

    @Nullable
	public Integer getMaxCount() {
		return maxCount;
	}

    @Nullable
	public String getMaxText() {
		return maxText;
	}

    public void setMaxCount(@Nullable Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxText(@Nullable String maxText) {
        this.maxText = maxText;
    }
}
