/*
 * List wrapper that Jackson deserializes from a JSON object, turning its "modules" array into the
 * item list.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Represents Single Video Module which maps all the Single Video Product
 * modules(single video product module)
 */
public class SingleVideoModule implements Serializable {

    private List<SingleVideoItem> singleVideoItems;

    @JsonCreator
    public SingleVideoModule(@JsonProperty("modules") List<SingleVideoItem> singleVideoItems) {
        // A missing or null "modules" value becomes an immutable empty list, which keeps the
        // @Nonnull promise of the getter; adding to that list throws
        // UnsupportedOperationException.
        if (singleVideoItems != null) {
            this.singleVideoItems = singleVideoItems;
        } else {
            this.singleVideoItems = Collections.emptyList();
        }
    }

    @Nonnull
    public List<SingleVideoItem> getSingleVideoItems() {
        return singleVideoItems;
    }

}
