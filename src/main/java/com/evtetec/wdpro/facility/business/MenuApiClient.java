package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.Menus;

import java.io.IOException;

/**
 * API client for fetching the {@link Menus} for a facility, optionally for a
 * meal period.
 */
public interface MenuApiClient {

    /**
     * Fetches {@link Menus} for the specified {@code facilityId}.
     * 
     * @param facilityId
     *            - the DG facility id
     * @return {@link Menus}
     */
    Menus fetchMenusForFacility(String facilityId, String mealPeriodId) throws IOException;

    /**
     * Fetches {@link Menus} for the specified {@code facilityId}.
     *
     * @param facilityId
     *            - the DG facility id
     * @param useDiningMenuService
     *            - whether to use updated dining menu service
     * @return {@link Menus}
     */
    Menus fetchMenusForFacility(String facilityId, String mealPeriodId, boolean useDiningMenuService) throws IOException;
}
