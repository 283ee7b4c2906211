/*
 * Groups the blockout dates of one type with the passes they apply to; the constructor stores both
 * lists and the type as given, and the getters return those same list objects.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.List;

/**
 * Blockout dates of one type, with the passes they apply to.
 */
public class BlockoutInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Blockout> blockouts;
    private List<BlockoutDisneyPass> disneyAnnualPasses;
    /**
     * Held apart from the type that each Blockout carries; nothing here compares the two.
     */
    private String type;

    public BlockoutInfo(List<Blockout> blockouts, List<BlockoutDisneyPass> disneyAnnualPasses, String type) {
        this.blockouts = blockouts;
        this.disneyAnnualPasses = disneyAnnualPasses;
        this.type = type;
    }

    public List<Blockout> getBlockouts() {
        return blockouts;
    }

    public List<BlockoutDisneyPass> getDisneyAnnualPasses() {
        return disneyAnnualPasses;
    }

    public String getType() {
        return type;
    }
}
