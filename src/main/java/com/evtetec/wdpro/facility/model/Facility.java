/*
 * Holds one facility's catalogue data as a value object and lets callers build it either in code
 * or from JSON through the nested Builder. Jackson sends every incoming property to a Builder
 * setter; some setters first convert the raw value, such as a type string into FacilityDataType or
 * a long into a boolean. Builder.build then hands the Builder to the private constructor, which
 * copies each field once and fills defaults for facets and bounds. A few getters substitute fresh
 * defaults for null. Equality and hashing look only at the id. FacilityDataType maps wire strings
 * to enum constants. The nested seating-chart classes only carry read-only nested data.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.dto.DscribeMediaDTO;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Jackson cannot call the private constructor, so deserialization always goes through Builder, and
 * whatever conversion a Builder setter applies is also applied to JSON input.
 */
@JsonDeserialize(builder = Facility.Builder.class)
@VisibleForTesting
public class Facility implements Serializable {
    /**
     * Keeps the serialized form stable: changing this number makes Java deserialization of streams
     * written with the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4246839399757156321L;

    /**
     * Sole identity key: equals and hashCode compare nothing else, and the constructor stamps it
     * into bounds as the facility id.
     */
    private final String id;
    private final String altId;
    private final String url;
    private final String name;
    private final String icon;
    private final String shortName;
    /**
     * Never null when it was set through the String-taking Builder setter, because findByType
     * returns UNKNOWN for unmatched input; it stays null only if no type was set at all.
     */
    private final FacilityDataType type;
    private final String subType;
    private final String description;
    private final String listImageUrl;
    private final String detailImageUrl;
    private final String dashboardSquareAnimationUrl;
    private final String dashboardHeroAnimationUrl;
    private final String detailHeroAnimationUrl;
    private final String digitalRedemptionImageUrl;
    private final String phone;
    private final String ancestorThemePark;
    private final String ancestorWaterPark;
    private final String ancestorResort;
    private final String ancestorResortArea;
    private final String ancestorEntertainmentVenue;
    private final String ancestorFacility;
    /**
     * Set the same way as type: the String overload resolves through findByType, so unmatched text
     * becomes UNKNOWN rather than null.
     */
    private final FacilityDataType ancestorFacilityType;
    private final String ancestorFacilityName;
    private final String ancestorLand;
    private final String ancestorThemeParkId;
    private final String ancestorWaterParkId;
    private final String ancestorResortId;
    private final String ancestorResortAreaId;
    private final String ancestorEntertainmentVenueId;
    private final String ancestorLandId;
    /**
     * Plain doubles with no range check; if the builder never set them they read as 0.0, which
     * cannot be told apart from a real zero coordinate.
     */
    private final double latitude;
    private final double longitude;
    private final boolean fastPass;
    private final boolean fastPassPlus;
    private final boolean disneyOwned;
    private final boolean prePaid;
    private final String sponsorName;
    private final String duration;
    private final String startDate;
    private final String endDate;
    /**
     * Never null after construction; the constructor puts an empty list in its place when the
     * builder had none.
     */
    private final List<FacilityFacet> facets;
    private final Address address;
    private final List<FacilityPolicy> policies;
    private final List<BuildingLocation> buildings;
    private final List<FacilityDiscount> discounts;
    private final int numberOfPOI;
    private final CTAConfigurable ctas;
    /**
     * Not the instance given to the builder but a rebuilt copy whose facilityId is forced to this
     * facility's id.
     */
    private final FacilityLocation bounds;
    private final List<ViewArea> viewingAreas;
    private final List<FacilityPrice> prices;
    /**
     * May be null in the field; getLocations hides that by returning a default instance, while
     * Builder(Facility) reads the field directly so that null is kept.
     */
    private final FacilityParkLocationDisplay locations;
    private final DeepLinks deepLinks;
    private final MonetizationSection monetizationSection;
    /**
     * Same pattern as locations: the getter returns an empty list for null, and the copy
     * constructor reads the raw field.
     */
    private final List<MealPeriod> mealPeriods;

    private final String ndreLink;

    private final String headerImageUrl;
    private final String mapImageUrl;

    private final String disclaimer;

    private final String promoImageUrl;
    private final String promoTitle;

    private final List<FacilityCTAModule> ctaModules;

    private final FacilityTips tips;
    private final FacilityWhyThis whyThis;

    private final SeatingChart seatingChart;

    /**
     * Copies references from the builder without validation; lists and nested objects are shared
     * with the builder, so a caller that later mutates a list it passed in also changes this
     * facility.
     */
    private Facility(Builder builder) {
        id = builder.id;
        altId = builder.altId;
        url = builder.url;
        name = builder.name;
        icon = builder.icon;
        shortName = builder.shortName;
        type = builder.type;
        subType = builder.subType;
        description = builder.description;
        listImageUrl = builder.listImageUrl;
        detailImageUrl = builder.detailImageUrl;
        dashboardSquareAnimationUrl = builder.dashboardSquareAnimationUrl;
        dashboardHeroAnimationUrl = builder.dashboardHeroAnimationUrl;
        detailHeroAnimationUrl = builder.detailHeroAnimationUrl;
        digitalRedemptionImageUrl = builder.digitalRedemptionImageUrl;
        phone = builder.phone;
        ancestorThemePark = builder.ancestorThemePark;
        ancestorWaterPark = builder.ancestorWaterPark;
        ancestorResort = builder.ancestorResort;
        ancestorResortArea = builder.ancestorResortArea;
        ancestorEntertainmentVenue = builder.ancestorEntertainmentVenue;
        ancestorFacility = builder.ancestorFacility;
        ancestorFacilityType = builder.ancestorFacilityType;
        ancestorFacilityName = builder.ancestorFacilityName;
        ancestorLand = builder.ancestorLand;
        ancestorThemeParkId = builder.ancestorThemeParkId;
        ancestorWaterParkId = builder.ancestorWaterParkId;
        ancestorResortId = builder.ancestorResortId;
        ancestorResortAreaId = builder.ancestorResortAreaId;
        ancestorEntertainmentVenueId = builder.ancestorEntertainmentVenueId;
        ancestorLandId = builder.ancestorLandId;
        latitude = builder.latitude;
        longitude = builder.longitude;
        fastPass = builder.fastPass;
        fastPassPlus = builder.fastPassPlus;
        disneyOwned = builder.disneyOwned;
        prePaid = builder.prePaid;
        sponsorName = builder.sponsorName;
        duration = builder.duration;
        startDate = builder.startDate;
        endDate = builder.endDate;
        // Collections.emptyList is immutable, so calling add on the result of getFacets throws
        // UnsupportedOperationException when no facets were supplied.
        facets = builder.facets != null ? builder.facets : Collections.<FacilityFacet>emptyList();
        address = builder.address;
        // Unlike facets, these lists keep null when unset, so getPolicies, getBuildings,
        // getDiscounts, getPrices, getViewingAreas and getCtaModules can return null.
        policies = builder.policies;
        buildings = builder.buildings;
        discounts = builder.discounts;
        numberOfPOI = builder.numberOfPOI;
        ctas = builder.ctas;
        // Rebuilding bounds through FacilityLocation.Builder ties the location to this facility's
        // id even if the caller set a different id, or none, on the location they passed. It must
        // run after id is assigned above, or the null default would be stamped instead.
        bounds = builder.bounds != null ? new FacilityLocation.Builder(builder.bounds).facilityId(id).build() : null;
        viewingAreas = builder.viewingAreas;
        prices = builder.prices;
        locations = builder.locations;
        deepLinks = builder.deepLinks;
        monetizationSection = builder.monetizationSection;
        mealPeriods = builder.mealPeriods;
        ndreLink = builder.ndreLink;
        headerImageUrl = builder.headerImageUrl;
        mapImageUrl = builder.mapImageUrl;
        disclaimer = builder.disclaimer;
        promoImageUrl = builder.promoImageUrl;
        promoTitle = builder.promoTitle;
        ctaModules = builder.ctaModules;
        tips = builder.tips;
        whyThis = builder.whyThis;
        seatingChart = builder.seatingChart;
    }

    /**
     * Returns a new Guava Function on each call; it maps a facility to its id, which suits
     * transforming a list of facilities into a list of id strings.
     */
    public static Function<Facility, String> getFacilityToStringTransformFunction(){
        return new Function<Facility, String>() {
            @Override
            public String apply(Facility input) {
                // A null element maps to null instead of throwing, so a transformed list keeps the
                // same size and positions as its input.
                return input != null ? input.getId() : null;
            }
        };
    }

    /**
     * Two facilities are equal when their ids match, even if every other field differs. Two
     * facilities with null ids are also equal, because Guava's Objects.equal treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class check, not instanceof, so only Facility instances themselves can
        // compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Facility facility = (Facility) o;
        // Equality here depends only on id, and hashCode below hashes only id, so the two agree as
        // hash-based collections require.
        return Objects.equal(this.id, facility.id);
    }

    public Address getAddress() {
        return address;
    }

    public String getAltId() {
        return altId;
    }

    public String getAncestorEntertainmentVenue() {
        return ancestorEntertainmentVenue;
    }

    public String getAncestorEntertainmentVenueId() {
        return ancestorEntertainmentVenueId;
    }

    public String getAncestorFacility() {
        return ancestorFacility;
    }

    public String getAncestorFacilityName() {
        return ancestorFacilityName;
    }

    public FacilityDataType getAncestorFacilityType() {
        return ancestorFacilityType;
    }

    public String getAncestorLand() {
        return ancestorLand;
    }

    public String getAncestorLandId() {
        return ancestorLandId;
    }

    public String getAncestorResort() {
        return ancestorResort;
    }

    public String getAncestorResortArea() {
        return ancestorResortArea;
    }

    public String getAncestorResortAreaId() {
        return ancestorResortAreaId;
    }

    public String getAncestorResortId() {
        return ancestorResortId;
    }

    public String getAncestorThemePark() {
        return ancestorThemePark;
    }

    public String getAncestorThemeParkId() {
        return ancestorThemeParkId;
    }

    public String getAncestorWaterPark() {
        return ancestorWaterPark;
    }

    public String getAncestorWaterParkId() {
        return ancestorWaterParkId;
    }

    /**
     * Already carries this facility's id as its facilityId, because the constructor sets it.
     */
    public FacilityLocation getBounds() {
        return bounds;
    }

    public List<BuildingLocation> getBuildings() {
        return buildings;
    }

    public List<FacilityCTAModule> getCtaModules() {
        return ctaModules;
    }

    public CTAConfigurable getCtas() {
        return ctas;
    }

    public String getDashboardHeroAnimationUrl() {
        return dashboardHeroAnimationUrl;
    }

    public String getDashboardSquareAnimationUrl() {
        return dashboardSquareAnimationUrl;
    }

    public DeepLinks getDeepLinks() {
        return deepLinks;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailHeroAnimationUrl() { return detailHeroAnimationUrl; }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public String getDigitalRedemptionImageUrl() {
        return digitalRedemptionImageUrl;
    }

    public String getDisclaimer() { return disclaimer; }

    public List<FacilityDiscount> getDiscounts() {
        return discounts;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Never null, but it may be the shared immutable empty list described at the constructor.
     */
    public List<FacilityFacet> getFacets() {
        return facets;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Picks the first id that is neither null nor empty, in the order theme park, entertainment
     * venue, water park, resort. For example, with no theme park id, venue id "v1" and water park
     * id "w1", the result is "v1". The resort id is the last resort and is returned unchecked, so
     * the result can still be null or empty.
     */
    public String getLevelThreeAncestorId() {
        return !Strings.isNullOrEmpty(getAncestorThemeParkId())
                ? getAncestorThemeParkId()
                : !Strings.isNullOrEmpty(getAncestorEntertainmentVenueId())
                ? getAncestorEntertainmentVenueId()
                : !Strings.isNullOrEmpty(getAncestorWaterParkId()) ? getAncestorWaterParkId() : getAncestorResortId();
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    /**
     * Builds a new default FacilityParkLocationDisplay on every call when none was set, so two
     * calls return different instances and changes to one are not kept.
     */
    public FacilityParkLocationDisplay getLocations() {
        return locations == null ? new FacilityParkLocationDisplay.Builder().build() : locations;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMapImageUrl() {
        return mapImageUrl;
    }

    public List<MealPeriod> getMealPeriods() {
        // Returns a new, mutable, empty ArrayList on each call when the field is null. Anything
        // added to that list is lost, because it is never stored back.
        return mealPeriods == null ? Lists.newArrayList() : mealPeriods;
    }

    public MonetizationSection getMonetizationSection() {
        return monetizationSection;
    }

    public String getName() {
        return name;
    }

    public String getNdreLink() {
        return ndreLink;
    }

    public int getNumberOfPOI() {
        return numberOfPOI;
    }

    public String getPhone() {
        return phone;
    }

    public List<FacilityPolicy> getPolicies() {
        return policies;
    }

    public List<FacilityPrice> getPrices() {
        return prices;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    /**
     * Null when the builder never received a seating chart; every accessor on SeatingChart can
     * return null as well.
     */
    @Nullable
    public SeatingChart getSeatingChart() {
        return seatingChart;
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

    public FacilityTips getTips() {
        return tips;
    }

    public FacilityDataType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<ViewArea> getViewingAreas() {
        return viewingAreas;
    }

    public FacilityWhyThis getWhyThis() {
        return whyThis;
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
     * Hashes only id, in step with equals.
     */
    @Override
    public int hashCode() {
        // Guava's varargs Objects.hashCode wraps id in a one-element array, so a null id hashes to
        // 31 (31 × 1 + 0) and does not throw.
        return Objects.hashCode(id);
    }

    public boolean isPrePaid() {
        return prePaid;
    }

    /**
     * Jackson calls these setters by bare property name because the prefix is empty. Unknown JSON
     * properties are dropped instead of failing the parse, so extra fields in a payload do not
     * break deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String id;
        private String altId;
        private String url;
        private String name;
        private String icon;
        private String shortName;
        private FacilityDataType type;
        private String subType;
        private String description;
        private String listImageUrl;
        private String detailImageUrl;
        private String dashboardSquareAnimationUrl;
        private String dashboardHeroAnimationUrl;
        private String detailHeroAnimationUrl;
        private String digitalRedemptionImageUrl;
        public CTAConfigurable ctas;
        private String phone;
        private String ancestorThemePark;
        private String ancestorWaterPark;
        private String ancestorResort;
        private String ancestorResortArea;
        private String ancestorEntertainmentVenue;
        private String ancestorFacility;
        private FacilityDataType ancestorFacilityType;
        private String ancestorFacilityName;
        private String ancestorLand;
        private String ancestorThemeParkId;
        private String ancestorWaterParkId;
        private String ancestorResortId;
        private String ancestorResortAreaId;
        private String ancestorEntertainmentVenueId;
        private String ancestorLandId;
        /**
         * Primitive fields start at 0, 0.0 or false, so any flag or coordinate that is never set
         * reaches the facility with that default.
         */
        private double latitude;
        private double longitude;
        private boolean fastPass;
        private boolean fastPassPlus;
        private boolean disneyOwned;
        private boolean prePaid;
        private String sponsorName;
        private String duration;
        private String startDate;
        private String endDate;
        private List<FacilityFacet> facets;
        private Address address;
        private List<FacilityPolicy> policies;
        private List<BuildingLocation> buildings;
        private List<FacilityDiscount> discounts;
        private int numberOfPOI;

        private FacilityLocation bounds;
        private List<FacilityPrice> prices;
        private List<ViewArea> viewingAreas;
        private FacilityParkLocationDisplay locations;
        private DeepLinks deepLinks;
        private MonetizationSection monetizationSection;
        private List<MealPeriod> mealPeriods;

        private String ndreLink;

        private String headerImageUrl;
        private String mapImageUrl;

        private String disclaimer;

        private String promoImageUrl;
        private String promoTitle;

        private List<FacilityCTAModule> ctaModules;
        private FacilityTips tips;

        private FacilityWhyThis whyThis;
        private SeatingChart seatingChart;

        /**
         * Starts with every reference null and every primitive at its zero value; build performs
         * no validation, so even a null id is accepted.
         */
        public Builder() {
        }

        /**
         * Seeds a builder from an existing facility so a caller can change a few fields and build
         * again. Most values come through getters, so facets arrive already defaulted to the empty
         * list and bounds already carry the facility id.
         */
        public Builder(Facility facility) {
            this.id = facility.getId();
            this.altId = facility.getAltId();
            this.url = facility.getUrl();
            this.name = facility.getName();
            this.icon = facility.getIcon();
            this.shortName = facility.getShortName();
            this.type = facility.getType();
            this.subType = facility.getSubType();
            this.description = facility.getDescription();
            this.listImageUrl = facility.getListImageUrl();
            this.detailImageUrl = facility.getDetailImageUrl();
            this.dashboardSquareAnimationUrl = facility.getDashboardSquareAnimationUrl();
            this.dashboardHeroAnimationUrl = facility.getDashboardHeroAnimationUrl();
            this.detailHeroAnimationUrl = facility.getDetailHeroAnimationUrl();
            this.digitalRedemptionImageUrl = facility.getDigitalRedemptionImageUrl();
            this.ctas = facility.getCtas();
            this.phone = facility.getPhone();
            this.ancestorThemePark = facility.getAncestorThemePark();
            this.ancestorWaterPark = facility.getAncestorWaterPark();
            this.ancestorResort = facility.getAncestorResort();
            this.ancestorResortArea = facility.getAncestorResortArea();
            this.ancestorEntertainmentVenue = facility.getAncestorEntertainmentVenue();
            this.ancestorFacility = facility.getAncestorFacility();
            this.ancestorFacilityType = facility.getAncestorFacilityType();
            this.ancestorFacilityName = facility.getAncestorFacilityName();
            this.ancestorLand = facility.getAncestorLand();
            this.ancestorThemeParkId = facility.getAncestorThemeParkId();
            this.ancestorWaterParkId = facility.getAncestorWaterParkId();
            this.ancestorResortId = facility.getAncestorResortId();
            this.ancestorResortAreaId = facility.getAncestorResortAreaId();
            this.ancestorEntertainmentVenueId = facility.getAncestorEntertainmentVenueId();
            this.ancestorLandId = facility.getAncestorLandId();
            this.latitude = facility.getLatitude();
            this.longitude = facility.getLongitude();
            this.fastPass = facility.hasFastPass();
            this.fastPassPlus = facility.hasFastPassPlus();
            this.disneyOwned = facility.hasDisneyOwned();
            this.prePaid = facility.isPrePaid();
            this.sponsorName = facility.getSponsorName();
            this.duration = facility.getDuration();
            this.startDate = facility.getStartDate();
            this.endDate = facility.getEndDate();
            this.facets = facility.getFacets();
            this.address = facility.getAddress();
            this.policies = facility.getPolicies();
            this.buildings = facility.getBuildings();
            this.discounts = facility.getDiscounts();
            this.numberOfPOI = facility.getNumberOfPOI();
            // Passing in bounds that already hold the facility id is harmless: the constructor
            // rebuilds them with the new builder's id, which may differ if id is changed before
            // build.
            this.bounds = facility.getBounds();
            this.prices = facility.getPrices();
            this.viewingAreas = facility.getViewingAreas();
            // Reads the raw field, not getLocations, so a null stays null in the copy instead of
            // becoming a freshly built default.
            this.locations = facility.locations;
            this.deepLinks = facility.getDeepLinks();
            this.monetizationSection = facility.getMonetizationSection();
            // Reads the raw field for the same reason as locations: the copy keeps null rather
            // than the throwaway empty list the getter would create.
            this.mealPeriods = facility.mealPeriods;
            this.ndreLink = facility.getNdreLink();
            this.headerImageUrl = facility.getHeaderImageUrl();
            this.mapImageUrl = facility.getMapImageUrl();

            this.disclaimer = facility.getDisclaimer();

            this.promoImageUrl = facility.getPromoImageUrl();
            this.promoTitle = facility.getPromoTitle();

            this.ctaModules = facility.getCtaModules();
            this.tips = facility.getTips();

            this.whyThis = facility.getWhyThis();
            this.seatingChart = facility.getSeatingChart();
        }

        /**
         * The explicit annotation marks this as the setter Jackson uses for the JSON property
         * address.
         */
        @JsonProperty("address")
        public Builder address(Address address) {
            this.address = address;
            return this;
        }

        public Builder altId(String altId) {
            this.altId = altId;
            return this;
        }

        public Builder ancestorEntertainmentVenue(String ancestorEntertainmentVenue) {
            this.ancestorEntertainmentVenue = ancestorEntertainmentVenue;
            return this;
        }

        public Builder ancestorEntertainmentVenueId(String ancestorEntertainmentVenueId) {
            this.ancestorEntertainmentVenueId = ancestorEntertainmentVenueId;
            return this;
        }

        public Builder ancestorFacility(String ancestorFacility) {
            this.ancestorFacility = ancestorFacility;
            return this;
        }

        /**
         * Chosen by Jackson for the JSON property, so incoming text is resolved to an enum
         * constant, and unmatched or null text becomes UNKNOWN.
         */
        @JsonProperty("ancestorFacilityType")
        public Builder ancestorFacilityType(String ancestorFacilityType) {
            this.ancestorFacilityType = FacilityDataType.findByType(ancestorFacilityType);
            return this;
        }

        /**
         * Overload for code that already holds an enum value; it stores it as given, null
         * included.
         */
        public Builder ancestorFacilityType(FacilityDataType ancestorFacilityType) {
            this.ancestorFacilityType = ancestorFacilityType;
            return this;
        }

        public Builder ancestorFacilityName(String ancestorFacilityName) {
            this.ancestorFacilityName = ancestorFacilityName;
            return this;
        }

        public Builder ancestorLand(String ancestorLand) {
            this.ancestorLand = ancestorLand;
            return this;
        }

        public Builder ancestorLandId(String ancestorLandId) {
            this.ancestorLandId = ancestorLandId;
            return this;
        }

        public Builder ancestorResort(String ancestorResort) {
            this.ancestorResort = ancestorResort;
            return this;
        }

        public Builder ancestorResortArea(String ancestorResortArea) {
            this.ancestorResortArea = ancestorResortArea;
            return this;
        }

        public Builder ancestorResortAreaId(String ancestorResortAreaId) {
            this.ancestorResortAreaId = ancestorResortAreaId;
            return this;
        }

        public Builder ancestorResortId(String ancestorResortId) {
            this.ancestorResortId = ancestorResortId;
            return this;
        }

        public Builder ancestorThemePark(String ancestorThemePark) {
            this.ancestorThemePark = ancestorThemePark;
            return this;
        }

        public Builder ancestorThemeParkId(String ancestorThemeParkId) {
            this.ancestorThemeParkId = ancestorThemeParkId;
            return this;
        }

        public Builder ancestorWaterPark(String ancestorWaterPark) {
            this.ancestorWaterPark = ancestorWaterPark;
            return this;
        }

        public Builder ancestorWaterParkId(String ancestorWaterParkId) {
            this.ancestorWaterParkId = ancestorWaterParkId;
            return this;
        }

        /**
         * Stores the location as given; the facility id inside it is overwritten when build runs.
         */
        public Builder bounds(FacilityLocation bounds) {
            this.bounds = bounds;
            return this;
        }

        /**
         * Each call creates a new Facility from the builder's current state, so one builder can
         * produce several facilities; lists are shared by reference between them.
         */
        public Facility build() {
            return new Facility(this);
        }

        public Builder buildings(List<BuildingLocation> buildings) {
            this.buildings = buildings;
            return this;
        }

        public Builder ctaModules(List<FacilityCTAModule> ctaModules) {
            this.ctaModules = ctaModules;
            return this;
        }

        /**
         * Annotated as the Jackson setter for ctas; the field it writes is also public, so code
         * can assign it without this method.
         */
        @JsonProperty("ctas")
        public Builder ctas(CTAConfigurable ctas) {
            this.ctas = ctas;
            return this;
        }

        public Builder dashboardHeroAnimationUrl(String dashboardHeroAnimationUrl) {
            this.dashboardHeroAnimationUrl = dashboardHeroAnimationUrl;
            return this;
        }

        public Builder dashboardSquareAnimationUrl(String dashboardSquareAnimationUrl) {
            this.dashboardSquareAnimationUrl = dashboardSquareAnimationUrl;
            return this;
        }

        public Builder deepLinks(DeepLinks deepLinks) {
            this.deepLinks = deepLinks;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder detailHeroAnimationUrl(String detailHeroAnimationUrl) {
            this.detailHeroAnimationUrl = detailHeroAnimationUrl;
            return this;
        }

        public Builder detailImageUrl(String detailImageUrl) {
            this.detailImageUrl = detailImageUrl;
            return this;
        }

        /**
         * The JSON key differs from the field name: incoming digitalRedemptionImageAndroidUrl
         * lands in digitalRedemptionImageUrl, and no JSON key named after the field is mapped
         * here.
         */
        @JsonProperty("digitalRedemptionImageAndroidUrl")
        public Builder digitalRedemptionImageUrl(String digitalRedemptionImageUrl) {
            this.digitalRedemptionImageUrl = digitalRedemptionImageUrl;
            return this;
        }

        public Builder discounts(List<FacilityDiscount> discounts) {
            this.discounts = discounts;
            return this;
        }

        public Builder disneyOwned(boolean disneyOwned) {
            this.disneyOwned = disneyOwned;
            return this;
        }

        /**
         * Numeric form of the flag: 0 gives false and any other value, negative ones included,
         * gives true, so 1, 2 and -1 all mean true.
         */
        public Builder disneyOwned(long disneyOwned) {
            this.disneyOwned = disneyOwned != 0;
            return this;
        }

        public Builder duration(String duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Stores the number as its decimal text, so 20 becomes "20" and -5 becomes "-5"; callers
         * reading getEndDate always get a String, whichever overload set it.
         */
        public Builder endDate(int endDate) {
            this.endDate = String.valueOf(endDate);
            return this;
        }

        public Builder numberOfPOI(int numberOfPOI) {
            this.numberOfPOI = numberOfPOI;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder facets(List<FacilityFacet> facets) {
            this.facets = facets;
            return this;
        }

        /**
         * Same numeric rule as the other long overloads: only 0 maps to false.
         */
        public Builder fastPass(long fastPass) {
            this.fastPass = fastPass != 0;
            return this;
        }

        public Builder fastPass(boolean fastPass) {
            this.fastPass = fastPass;
            return this;
        }

        /**
         * The only setter for this flag takes a long, so code setting it must pass 0 for false or
         * any non-zero value for true.
         */
        public Builder fastPassPlus(long fastPassPlus) {
            this.fastPassPlus = fastPassPlus != 0;
            return this;
        }

        /**
         * Despite the get prefix, this and the four methods after it are setters that store the
         * value and return the builder for chaining.
         */
        public Builder getDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
            return this;
        }

        public Builder getHeaderImageUrl(String headerImageUrl) {
            this.headerImageUrl = headerImageUrl;
            return this;
        }

        public Builder getMapImageUrl(String mapImageUrl) {
            this.mapImageUrl = mapImageUrl;
            return this;
        }

        public Builder getPromoImageUrl(String promoImageUrl) {
            this.promoImageUrl = promoImageUrl;
            return this;
        }

        public Builder getPromoTitle(String promoTitle) {
            this.promoTitle = promoTitle;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder listImageUrl(String listImageUrl) {
            this.listImageUrl = listImageUrl;
            return this;
        }

        public Builder locations(FacilityParkLocationDisplay locations) {
            this.locations = locations;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder mealPeriods(List<MealPeriod> mealPeriods) {
            this.mealPeriods = mealPeriods;
            return this;
        }

        public Builder monetizationSection(MonetizationSection monetizationSection) {
            this.monetizationSection = monetizationSection;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder ndreLink(String ndreLink) {
            this.ndreLink = ndreLink;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder policies(List<FacilityPolicy> policies) {
            this.policies = policies;
            return this;
        }

        public Builder prePaid(boolean prePaid) {
            this.prePaid = prePaid;
            return this;
        }

        public Builder prices(List<FacilityPrice> prices) {
            this.prices = prices;
            return this;
        }

        public Builder seatingChart(SeatingChart seatingChart) {
            this.seatingChart = seatingChart;
            return this;
        }

        public Builder shortName(String shortName) {
            this.shortName = shortName;
            return this;
        }

        public Builder sponsorName(String sponsorName) {
            this.sponsorName = sponsorName;
            return this;
        }

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder subType(String subType) {
            this.subType = subType;
            return this;
        }

        public Builder tips(FacilityTips tips) {
            this.tips = tips;
            return this;
        }

        /**
         * Jackson uses this String form for the JSON property type. The value is resolved
         * case-insensitively, and anything unmatched becomes UNKNOWN.
         */
        @JsonProperty("type")
        public Builder type(String type) {
            // findByType never returns null, so a facility built from JSON always has a non-null
            // type when the property is present.
            this.type = FacilityDataType.findByType(type);
            return this;
        }

        public Builder type(FacilityDataType type) {
            this.type = type;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder viewingAreas(List<ViewArea> viewingAreas) {
            this.viewingAreas = viewingAreas;
            return this;
        }

        public Builder whyThis(FacilityWhyThis whyThis) {
            this.whyThis = whyThis;
            return this;
        }
    }

    /**
     * Maps each category to the exact string used on the wire. Casing differs between constants,
     * but matching ignores case, so the casing of each string does not affect lookup.
     */
    public static enum FacilityDataType {
        DESTINATION("destination"),
        RESORT_AREA("resort-area"),
        THEME_PARK("theme-park"),
        WATER_PARK("water-park"),
        ENTERTAINMENT_VENUE("Entertainment-Venue"),
        LAND("land"),
        ATTRACTIONS("Attraction"),
        DINING("restaurant"),
        DINING_EVENT("Dining-Event"),
        ENTERTAINMENT("Entertainment"),
        EVENTS("Event"),
        TOURS("tour"),
        SHOPPING("MerchandiseFacility"),
        HOTELS("resort"),
        SPAS("Spa"),
        RECREATION("Recreation"),
        RECREATION_ACTIVITY("recreation-activity"),
        GUEST_SERVICES("guest-service"),
        POINT_OF_INTEREST("point-of-interest"),
        BUS_STOP("bus-stop"),
        TRANSPORTATION("transportation"),
        PHOTOPASS("photopass"),
        AUDIO_TOUR("audio-tour"),
        /**
         * Fallback returned by findByType for unmatched or null input; its own string also
         * matches, so "unknown" in any casing maps here too.
         */
        UNKNOWN("Unknown");

        /**
         * Fixed at construction and only read by getType and findByType.
         */
        private String type;

        private FacilityDataType(String type) {
            this.type = type;
        }

        /**
         * Does a linear, case-insensitive scan in declaration order and returns the first match.
         * For example, "THEME-PARK" gives THEME_PARK, but "theme_park" gives UNKNOWN because the
         * separators differ. A null argument never matches, since equalsIgnoreCase(null) is false,
         * and also yields UNKNOWN.
         */
        public static FacilityDataType findByType(String type) {
            FacilityDataType[] types = values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                FacilityDataType candidate = types[i];
                // Calling equalsIgnoreCase on the constant's string keeps the comparison free of
                // NullPointerException when the argument is null.
                if (candidate.getType().equalsIgnoreCase(type)) {
                    return candidate;
                }
            }

            // Returning a sentinel instead of null lets the type setters always store a usable
            // enum value.
            return UNKNOWN;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Groups the seating-chart content: a title, header and description, a media item, price
     * categories and pricing groups. It has no setters or constructor arguments, so nothing in
     * this file fills its fields.
     */
    public static class SeatingChart implements Serializable {
        private List<Category> categories;
        private String description;
        private String header;
        private DscribeMediaDTO media;
        private List<PricingGroup> pricingGroups;
        private String title;

        @Nullable
        public List<Category> getCategories() {
            return categories;
        }

        @Nullable
        public String getDescription() {
            return description;
        }

        @Nullable
        public String getHeader() {
            return header;
        }

        @Nullable
        public DscribeMediaDTO getMedia() {
            return media;
        }

        @Nullable
        public List<PricingGroup> getPricingGroups() {
            return pricingGroups;
        }

        @Nullable
        public String getTitle() {
            return title;
        }
    }

    /**
     * One price row of a seating chart: a category label, its eligibility text, prices held as
     * string keys mapped to string values, and tooltip text.
     */
    public static class Category implements Serializable {
        private String category;
        private String eligibility;
        /**
         * Both keys and values are plain strings, so any numeric price must be parsed by the
         * consumer; the map may also be null.
         */
        private Map<String, String> prices;
        private String tooltip;

        public String getCategory() {
            return category;
        }

        public String getEligibility() {
            return eligibility;
        }

        public Map<String, String> getPrices() {
            return prices;
        }

        public String getTooltip() {
            return tooltip;
        }
    }

    /**
     * Pairs an identifier with display text; like Category, it offers only getters and can be
     * filled only from outside this file's code.
     */
    public static class PricingGroup implements Serializable {
        private String identifier;
        private String text;

        public String getIdentifier() {
            return identifier;
        }

        public String getText() {
            return text;
        }
    }
}
