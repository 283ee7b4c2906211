/*
 * Supplies the featured happening module; its getter is annotated nullable, so callers check for
 * null.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.FeaturedHappeningModule;

import javax.annotation.Nullable;

public interface FeaturedHappeningRepository {
    /**
     * 
     * @return featured happening module
     */
    @Nullable
    public FeaturedHappeningModule getFeaturedHappeningModule();
}
