/*
 * Jackson builds this list of featured items from the modules and configurations keys of one JSON
 * object, keeping only the analytics list value from configurations.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.dto.ConfigurationsDTO;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class FeaturedHappeningModule implements Serializable {

    private String analyticsListValue;
    private List<FeaturedHappeningItem> featuredHappeningItems;

    @JsonCreator
    public FeaturedHappeningModule(@JsonProperty("modules") List<FeaturedHappeningItem> featuredHappeningItems,
                                   @JsonProperty("configurations") ConfigurationsDTO configurations) {

        // With no configurations object, the analytics value stays null, so getAnalyticsListValue
        // may return null even though the item list is never null.
        if (configurations != null) {
            this.analyticsListValue = configurations.getAnalyticsListValue();
        }

        // A missing modules array becomes an empty list, which keeps getFeaturedHappeningItems
        // non-null as its @Nonnull promises; a list that is present is kept as passed, not copied.
        if (featuredHappeningItems == null) {
            this.featuredHappeningItems = Collections.emptyList();
        } else {
            this.featuredHappeningItems = featuredHappeningItems;
        }
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    @Nonnull
    public List<FeaturedHappeningItem> getFeaturedHappeningItems() {
        return featuredHappeningItems;
    }

}
