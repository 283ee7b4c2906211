/*
 * Describes a location by id, name and type, with a list of ancestors and a list of typed
 * coordinates, and offers two linear lookups over those lists. getAncestor scans the ancestors for
 * the first whose type equals a given facility type and returns that ancestor's id.
 * getCoordinateForKey scans the coordinates for the first whose type string equals a
 * CoordinateKey's display name. Both return null when nothing matches or the list is absent.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class LocationDTO {

    private String id;
    private String name;
    private String type;

    private List<AncestorDTO> ancestors;

    private List<Coordinate> coordinates;

    /**
     * Returns the first match in list order, so when several ancestors share a type the later ones
     * are ignored; a null type or a null list gives null.
     */
    public String getAncestor(FacilityDTO.DataFacilityType type) {
        if (type != null && ancestors != null) {
            for (AncestorDTO ancestor : ancestors) {
                if(type.equals(ancestor.getType())) {
                    return ancestor.getId();
                }
            }
        }
        return null;
    }

    public List<AncestorDTO> getAncestors() {
        return ancestors;
    }

    /**
     * key must not be null, since key.getName() is called on it whenever the list exists. Matching
     * is exact and case-sensitive; for example, GUEST_ENTRANCE matches only a coordinate whose
     * type is "Guest Entrance".
     */
    public Coordinate getCoordinateForKey(CoordinateKey key) {
        if(coordinates != null) {
            for (Coordinate coordinate : coordinates) {
                if(key.getName().equals(Coordinate.typeOf(coordinate))) {
                    return coordinate;
                }
            }
        }
        return null;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public static class Coordinate {

        private String type;
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getType() {
            return type;
        }

        /**
         * Static accessor for the raw type field, used by getCoordinateForKey when comparing.
         */
        static String typeOf(Coordinate self) {
            return self.type;
        }
    }

    public static enum CoordinateKey {

        GUEST_ENTRANCE("Guest Entrance"),
        NORTH_EAST_BOUND ("North East Bounds"),
        SOUTH_WEST_BOUND ("South West Bounds");

        /**
         * Filled once by the static block with every constant, keyed by its display name, so get
         * is a single hash lookup.
         */
        private static final Map<String, CoordinateKey> LOOKUP = Maps.newHashMap();

        static {
            for (CoordinateKey key : EnumSet.allOf(CoordinateKey.class)) {
                LOOKUP.put(key.getName(), key);
            }
        }

        private String name;

        CoordinateKey(String name) {
            this.name = name;
        }

        /**
         * Returns null for an unknown name; for example, get("North East Bounds") gives
         * NORTH_EAST_BOUND, while get("NORTH_EAST_BOUND") gives null.
         */
        public static CoordinateKey get(String name) {
            return LOOKUP.get(name);
        }

        public String getName() {
            return name;
        }
    }

}
