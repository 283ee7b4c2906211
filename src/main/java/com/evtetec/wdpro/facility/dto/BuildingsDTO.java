/*
 * Holds a building's id, name and outline coordinates, and takes its latitude and longitude from
 * the first coordinate.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class BuildingsDTO {

    private String id;
    private String name;
    private List<LocationDTO.Coordinate> coordinates;

    public List<LocationDTO.Coordinate> getCoordinates() {
        return coordinates;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        // With null or empty coordinates this returns 0 and not null, so callers cannot tell a
        // missing value from a real zero.
        return coordinates != null && !coordinates.isEmpty() ? coordinates.get(0).getLatitude() : 0;
    }

    public double getLongitude() {
        return coordinates != null && !coordinates.isEmpty() ? coordinates.get(0).getLongitude() : 0;
    }

    public String getName() {
        return name;
    }

}
