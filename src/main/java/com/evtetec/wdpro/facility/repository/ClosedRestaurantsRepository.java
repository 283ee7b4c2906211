/*
 * Returns the list of closed entries recorded for a single restaurant id.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.ClosedRestaurantEntry;

import java.util.List;

public interface ClosedRestaurantsRepository {

    List<ClosedRestaurantEntry> getClosedEntriesForRestaurant(String restaurantId);

}
