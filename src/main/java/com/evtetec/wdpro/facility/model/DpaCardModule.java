/*
 * Wraps the list of DpaCardItem entries that Jackson reads from the "modules" property, and
 * guarantees the list is never null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class DpaCardModule implements Serializable {

    private List<DpaCardItem> dpaCardItems;

    /**
     * A null or missing "modules" gives an immutable empty list. A non-null list is stored as
     * given, without a copy, so later changes by the caller show through.
     */
    @JsonCreator
    public DpaCardModule(@JsonProperty("modules") List<DpaCardItem> items) {
        if (items != null) {
            dpaCardItems = items;
        } else {
            dpaCardItems = Collections.emptyList();
        }
    }

    @Nonnull
    public List<DpaCardItem> getDpaCardItems() {
        return dpaCardItems;
    }
}
