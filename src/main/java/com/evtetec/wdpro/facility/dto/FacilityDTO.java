/*
 * Holds one facility's data, mostly returned as stored by plain getters. A few helpers search its
 * lists: getAncestor, getDescription and getImageUrl return the first entry whose type matches.
 * getLocationByType filters the related locations by a type string. getPrimaryLocation reads a
 * coordinate from the location typed "primaryLocation". The nested DataFacilityType enum maps type
 * strings to constants through a lookup table.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Address;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class FacilityDTO {

    private String id;
    private DataFacilityType type;
    private String name;
    private String shortName;
    private List<DescriptionDTO> descriptions;
    private List<MediaDTO> medias;
    private List<FacetDTO> facets;
    private List<PolicyDTO> policies;
    private List<PriceDTO> prices;
    private Address address;
    private String phone;
    private String sponsorName;
    private List<MealPeriodDTO> mealPeriods;
    private List<AncestorDTO> ancestors;
    private String webLink;
    private List<LocationDTO> relatedLocations;
    private List<ProductDTO> products;
    private String duration;
    private String subType;
    private DeepLinksDTO deepLinks;
    private List<ViewAreaDTO> viewingAreas;
    private boolean fastPass;
    private boolean fastPassPlus;
    private boolean disneyOwned;
    private String startDate;
    private String endDate;
    private String cacheId;
    private List<BuildingsDTO> buildings;

    public Address getAddress() {
        return address;
    }

    /**
     * Returns the id of the first ancestor whose type equals the given constant. A null argument,
     * a null ancestor list or no match all give null.
     */
    public String getAncestor(DataFacilityType dataFacilityType) {
        if (dataFacilityType != null && ancestors != null) {
            for (AncestorDTO ancestor : ancestors) {
                if (dataFacilityType.equals(ancestor.getType())) {
                    return ancestor.getId();
                }
            }
        }
        return null;
    }

    public List<AncestorDTO> getAncestors() {
        return ancestors;
    }

    public List<BuildingsDTO> getBuildings() {
        return buildings;
    }

    public String getCacheId() {
        return cacheId;
    }

    public DeepLinksDTO getDeepLinks() {
        return deepLinks;
    }

    /**
     * Compares the enum's type string with each description's type and returns the first match's
     * text, or null. descriptionType must be non-null, or this throws.
     */
    public String getDescription(DescriptionDTO.DescriptionType descriptionType) {
        if (descriptions != null) {
            for (DescriptionDTO description : descriptions) {
                if (descriptionType.getType().equals(description.getType())) {
                    return description.getText();
                }
            }
        }
        return null;
    }

    public List<DescriptionDTO> getDescriptions() {
        return descriptions;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<FacetDTO> getFacets() {
        return facets;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the URL of the first media entry whose type string matches, or null when none match
     * or the list is null. mediaType must be non-null.
     */
    public String getImageUrl(MediaDTO.MediaType mediaType) {

        if (medias != null) {
            for (MediaDTO media : medias) {
                if (mediaType.getType().equals(media.getType())) {
                    return media.getUrl();
                }
            }
        }

        return null;
    }

    public List<LocationDTO> getLocationByType(final String type) {
        // With no related locations or a null type, this shared empty list is returned, and it
        // cannot be modified. Otherwise the method returns a new mutable list, which may be empty.
        List<LocationDTO> matchedLocations = Collections.emptyList();

        if (relatedLocations != null) {
            if (type != null) {
                matchedLocations = Lists.newArrayList(Iterables.filter(relatedLocations, new Predicate<LocationDTO>() {
                    @Override
                    public boolean apply(LocationDTO input) {
                        return type.equals(input.getType());
                    }
                }));
            }
        }

        return matchedLocations;
    }

    public List<MealPeriodDTO> getMealPeriods() {
        return mealPeriods;
    }

    public List<MediaDTO> getMedias() {
        return medias;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<PolicyDTO> getPolicies() {
        return policies;
    }

    public List<PriceDTO> getPrices() {
        return prices;
    }

    /**
     * Uses only the first location typed "primaryLocation" and stops there. If that location has
     * no coordinate for the key, the result is null even when a later location might have one.
     */
    public LocationDTO.Coordinate getPrimaryLocation(LocationDTO.CoordinateKey key) {
        LocationDTO.Coordinate location = null;

        if (relatedLocations != null) {
            for (LocationDTO l : relatedLocations) {
                if ("primaryLocation".equals(l.getType())) {
                    location = l.getCoordinateForKey(key);
                    break;
                }
            }
        }

        return location;
    }

    public List<ProductDTO> getProducts() {
        return products;
    }

    public List<LocationDTO> getRelatedLocations() {
        return relatedLocations;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubType() {
        return subType;
    }

    public DataFacilityType getType() {
        return type;
    }

    public List<ViewAreaDTO> getViewingAreas() {
        return viewingAreas;
    }

    public String getWebLink() {
        return webLink;
    }

    public boolean hasDisneyOwned() {
        return disneyOwned;
    }

    public boolean hasFastPass() {
        return fastPass;
    }

    public boolean hasFastPassPlus() {
        return fastPassPlus;
    }

    /**
     * Each constant carries the exact type string used in the data. The strings mix case and
     * separators, for example "Entertainment" and "theme-park", so matching is by exact string.
     */
    public enum DataFacilityType {

        ENTERTAINMENT("Entertainment"),
        RESTAURANT("restaurant"),
        DINING_EVENT("Dining-Event"),
        SHOP("MerchandiseFacility"),
        ATTRACTION("Attraction"),
        EVENT("Event"),
        GUEST_SERVICE("guest-service"),
        TOUR("tour"),
        SPA("Spa"),
        RECREATION("Recreation"),
        RECREATION_ACTIVITY("recreation-activity"),
        RESORT_AREA("resort-area"),
        THEME_PARK("theme-park"),
        WATER_PARK("water-park"),
        ENTERTAINMENT_VENUE("Entertainment-Venue"),
        RESORT("resort"),
        LAND("land"),
        DESTINATION("destination"),
        BUS_STOP("bus-stop");

        private String type;
        /**
         * Filled once when the class is set up, from each constant's type string to that constant.
         */
        private static final Map<String, DataFacilityType> LOOKUP = Maps.newHashMap();

        static {
            // Runs after every constant has been built, so every type string is in the table
            // before get can be called.
            for (DataFacilityType d : EnumSet.allOf(DataFacilityType.class))
                LOOKUP.put(d.getType(), d);
        }

        private DataFacilityType(String type) {
            this.type = type;
        }

        /**
         * Exact, case-sensitive lookup: "restaurant" gives RESTAURANT, while "Restaurant", null or
         * an unknown string gives null.
         */
        public static DataFacilityType get(String type) {
            return LOOKUP.get(type);
        }

        public String getType() {
            return type;
        }
    }
}
