/*
 * Looks up building locations in one park facility by a set of building names.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.BuildingLocation;

import java.util.List;
import java.util.Set;

public interface BuildingRepository {
    List<BuildingLocation> findBuildingLocationsByBuildingNamesAndFacilityId(String parkFacilityId, Set<String> buildingNames);
}
