/*
 * Mutable holder for one menu section: an optional title plus two separate lists of menu items,
 * rows and tiles. Any of the three may be null, so callers must check before iterating.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Feature menu section.
 **/
@Nullable
public class FeatureMenuSection implements Serializable {
    @Nullable private List<FeatureMenuItem> rows;
    @Nullable private List<FeatureMenuItem> tiles;
    @Nullable private String title;

    @Nullable
    public List<FeatureMenuItem> getRows() {
        return rows;
    }

    @Nullable
    public List<FeatureMenuItem> getTiles() {
        return tiles;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setRows(List<FeatureMenuItem> rows) {
        this.rows = rows;
    }

    public void setTiles(List<FeatureMenuItem> tiles) {
        this.tiles = tiles;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
