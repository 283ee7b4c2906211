package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.Address;
import com.evtetec.wdpro.facility.model.CategoryFilters;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityDiscount;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.FacilityPolicy;
import com.google.common.collect.ArrayListMultimap;

import java.util.List;
import java.util.Map;

/**
 * Finds and reads facility data 
 */
public interface FacilityRepository {

    /**
     * Fields declared in an interface are implicitly public, static and final. A final String set
     * from a literal is a compile-time constant, so its value is copied into every class that
     * reads it. After changing the text, recompile all users, or some will keep the old value. The
     * value is the full subtype text, including spaces, the hyphen and the ampersand, so any
     * comparison against stored subtype strings needs that exact text.
     */
    public static final String MEET_AND_GREET_SUBTYPE = "Character Experience - Meet & Greet";

    /**
     * Compile-time constant like MEET_AND_GREET_SUBTYPE above: it is inlined into callers, and its
     * capitalisation is part of the value.
     */
    public static final String PHOTO_PASS_SUBTYPE = "PhotoPass";

    /**
     * Subtype text for restrooms. It is a compile-time constant inlined into callers, and case is
     * part of the value.
     */
    public static final String RESTROOM_SUBTYPE = "Restroom";

    /**
     * Get data from id and wrap it in a {@link Result}
     * @param id facility id to read
     * @return data wrapped in {@link Result} or {@link Result#fail()} if not
     *         found
     */
    public Result<Facility> retrieveFacility(String id);

    /**
     * Get specified full facility from id
     * @param id the facility id to use
     * @return {@link Facility} found for the id
     */
    public Facility findWithId(String id);

    /**
     * Get facilities from ids
     * @param ids a list of facility ids to look for
     * @return list of facilities found
     */
    public List<Facility> findWithIdList(List<String> ids);

    /**
     * Retrieve facilities from list of ids but with option to fetch and group
     * details (facets and wait times)
     * 
     * @param ids
     *            a list of facility ids to return
     * @param isCompressed
     *            true: return lightweight facility information/false: return
     *            facility information with complete details
     * @return list of facilities
     */
    public List<Facility> findWithIdList(List<String> ids, boolean isCompressed);

    /**
     * Get map of facilities with facility id keys
     * @param ids list of facility ids to look for
     * @return map with facility id as keys and facilities as values
     */
    public Map<String, Facility> findMapWithIdList(List<String> ids);

    /**
     * Find facilities related to source facility id
     * @param id
     *            source facility id
     * @return list of facilities related to source id
     */
    public List<Facility> findRelatedFacilities(String id);

    /**
     * Get facilities within a distance limit
     * @param couchbaseLit list of facility ids to return
     * @param latitude current or user entry latitude
     * @param longitude current or user entry longitude
     * @param distanceThreshold distance to limit facilities found to
     * @return facilities nearby within the given threshold
     */
    public List<Facility> findWithIdBasedDistanceLimit(List<String> couchbaseLit, double latitude, double longitude,
            int distanceThreshold);

    /**
     * Find list of facilities based on full text search
     * @param searchText text to search facilities by
     * @return list of facilities that match text
     */
    public List<Facility> findByText(String searchText);

    /**
     * Get all facilities with type and sub types
     * @param type the type of facility required
     * @param subTypes sub types of facility required
     * @return facilities with matching type and sub types
     */
    public List<Facility> findWithTypeAndSubtypes(Facility.FacilityDataType type, String... subTypes);

    /**
     * Get the type and if type is virtual facility
     * @param types includes facility types
     * 
     * @return get the list of facilities for given types
     */
    public List<Facility> findWithTypeOrVirtualWithParentType(Facility.FacilityDataType... types);

    /**
     * Get all facilities with given type
     * @param type facility type to return
     * @return facilities that match type
     */
    public List<Facility> findWithType(Facility.FacilityDataType... type);

    /**
     * Get all events and tours
     * @return facilities that are events or tours
     */
    public List<Facility> findEventsAndTours();

    /**
     * Get the corresponding adress of a facility
     * @param id facility id
     * @return address of the facility
     */
    public Address findAddressByFacilityId(String id);

    /**
     * Gets the list of COST_CENTERs for respective PARKs
     * @param facilityIds PARK ids for which COST_CENTERs need to be retrieved
     * @return Map containing PARK id mapped to its resp COST_CENTER id
     */
    public Map<String, Integer> findParksForRelatedFacilities(List<String> facilityIds);
    
    /**
     * Gets the Amount of Facilities for respective PARKs
     * @param facilityIds PARK ids for which Amounts of facilities need to be retrieved
     * @return Map containing facility ids mapped to the number of facilities for respective PARK
     */
    public Map<String, Integer> findRelatedFacilitiesAmount(List<String> facilityIds);
    
    /**
     * Gets the list of LANDs_AMOUNT for respective PARKs
     * @param facilityIds PARK ids for which LANDs_AMOUNT need to be retrieved
     * @return Map containing PARK id mapped to its resp LANDs_AMOUNT
     */
    public Map<String, Integer> findLandsForRelatedFacilities(List<String> facilityIds);

    /**
     * Find all restrooms in the current database for the user's selected facility. Used for mapping, directory, and
     * other processes.
     * @return List of all restrooms filtered by selected facility. Otherwise empty list.
     */
    public List<Facility> findRestrooms();

    /**
     * Find all entitled guest services on the map. This includes full service locations plus Amenities (meet and
     * greet, photopass, etc.) that are classified as guest services.
     * @return all guest services for the the map for the user's currently selected facility
     */
    public ArrayListMultimap<String, Facility> findPointsOfInterestGroupedByGuestServices();

    /**
     * Get all user entitled facilities with the given facet id, category id, or both
     * @param facetId facet to filter facilities with, or null if no facet id should be used in filtering
     * @param categoryId category to filter facilities with, or null if no category should be used in filtering
     * @return all facilities (same model facets or categories) that have the given facetId or categoryId. Otherwise
     *         empty list.
     */
    @Deprecated
    public List<Facility> findFacilitiesByFacetIdAndCategoryId(String facetId, String categoryId);

    /**
     * Get all user entitled facilities with discounts of a given type
     * @param discountType discount type to filter facilities with, or null if no type should be used in filtering
     * @return facilities that have discounts of the given type. Otherwise empty list.
     */
    @Deprecated
    public List<FacilityDiscount> findFacilityDiscountsByFacilityIdAndType(String id, String discountType);

    /**
     * Get all facilities with specific facet ids (not category ids or parent facet)
     * @param facetIds ids of facets for items to return
     * @return found facilities or empty list if none found
     */
    public List<Facility> findFacilitiesWithFacetId(String... facetIds);

    /**
     * Get first facility with location, parkId and type specified or return null
     * @param locationId alt id in LOCATIONS or id in POINTS_OF_INTEREST
     * @param parkId alt id in LOCATIONS should be FK for park in POINTS_OF_INTEREST
     * @param type constraint on facility or null
     * @return first facility holding a reference to the given text
     */
    public Facility findFacilityContainingLocation(String locationId, String parkId, Facility.FacilityDataType type);

    /**
     * Get the category filters document by category
     * @param categoryName the category requested
     */
    public CategoryFilters getCategoryFiltersDocumentByCategory(String categoryName);

    /**
     * Get all facets for a given facility ID
     * @param facilityId the ID of the facility to get facets for
     * @return all facets that belong to the given facility
     */
    public List<FacilityFacet> findFacetsByFacilityId(String facilityId);

    /**
     *  Get all facets for all facilities grouped by the facilty's category and sub category
     * @return a map with categories and sub categories as keys and a Multimap of facilities mapped to facets as value
     */
    @Deprecated
    public ArrayListMultimap<String, FacilityFacet> findAllFacets();

    /**
     * Get all facets for a given facility grouped by category
     * @param facilityId the ID of the facility to get facets for
     * @return a map with categories as keys and the facility's facets as values
     */
    public Map<String, List<FacilityFacet>> findFacetsByFacilityIdGroupByCategory(String facilityId);

    /**
     * @return all facilities categorized as dining or dining events
     */
    public List<Facility> findDiningEventsAndDining();

    /**
     * Get all facilities that match details in the given facilityIds list.
     * @param facilityIds - Facility IDs from map data.
     * @return List<Facility> - all facilities in given list with matching details.
     */
    public List<Facility> findResortsInSameGroup(List<String> facilityIds);
    
    /* 
     * Get all facility policies for a given facility. Used for the Facility Detail Destination policies.
     */
    public List<FacilityPolicy> findFacilityPoliciesByFacilityId(String facilityId);

    /**
     * Its name pairs with PHOTO_PASS_SUBTYPE above. Nothing in this interface ties the two
     * together, so renaming or changing one does not update the other. Unlike the neighbouring
     * finders it documents no empty or null result.
     */
    public List<Facility> findPhotoPasses();

}
