package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.ViewArea;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds and reads view area data
 */
public interface ViewAreaRepository {

    /**
     * @param facilityId
     *            part of facility which is contained at facility's park or
     *            experience
     * @return list of view areas
     */
    public List<ViewArea> findViewAreasWithFacilityId(String facilityId);
    
    /**
     * @param ids view area ids to look up
     * @return map of view area id to view area
     */
    public Map<String, ViewArea> findMapWithAreaIdList(List<String> ids);

    /**
     * Gets the view area information for given area id
     * @param areaId view area
     * @return view area
     */
    public ViewArea findViewAreaWithId(String areaId);

    /**
     * Gets the list of view areas of a specific facility
     * @param areaIds areas which needs to be selected with specific facilityId
     * @param facilityId id of the facility
     * @return view areas with given facility id and list of area ids
     */
    public List<ViewArea> findViewAreasListWithIdAndFacilityId(Set<String> areaIds, String facilityId);
}
