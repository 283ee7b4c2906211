/*
 * Serializable menu item with an id, names, two boolean flags and optional prices and
 * descriptions, the optionals defaulting to absent.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class MenuItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Primitive flags default to false when never set.
     */
    private boolean defaultSelection;
    private boolean mickeyCheck;
    /**
     * Items without pricing keep the absent default, so check isPresent before reading Prices.
     */
    private Optional<Prices> prices = Optional.absent();
    private Names names;
    private Optional<Descriptions> descriptions = Optional.absent();

    public boolean getDefaultSelection() {
        return defaultSelection;
    }

    public Optional<Descriptions> getDescriptions() {
        return descriptions;
    }

    public String getId() {
        return id;
    }

    public boolean getMickeyCheck() {
        return mickeyCheck;
    }

    public Names getNames() {
        return names;
    }

    public Optional<Prices> getPrices() {
        return prices;
    }

}
