package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.BlockoutInfo;

/** Provides blockout data by blockout type */
public interface BlockoutsRepository {

    /**
     * Lookup is keyed by the blockout type string, so the caller's text must match the stored type
     * exactly.
     */
    public BlockoutInfo getBlockoutByType(String blockoutType);
}
