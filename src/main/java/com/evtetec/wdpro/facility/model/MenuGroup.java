/*
 * Serializable group of menu items with names, an optional type and two boolean flags about its
 * items.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private Names names;
    /**
     * Defaults to absent, so callers check isPresent before get.
     */
    private Optional<String> menuGroupType = Optional.absent();
    private boolean multiplePriceTypes;
    private boolean mickeyCheckItems;
    /**
     * Starts empty; getMenuItems returns this list itself, so changes through it alter the group.
     */
    private List<MenuItem> menuItems = new ArrayList<MenuItem>();

    public Optional<String> getMenuGroupType() {
        return menuGroupType;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean getMickeyCheckItems() {
        return mickeyCheckItems;
    }

    public boolean getMultiplePriceTypes() {
        return multiplePriceTypes;
    }

    public Names getNames() {
        return names;
    }

}
