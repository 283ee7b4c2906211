package com.evtetec.wdpro.commons.utils;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * A pair of latitude and longitude coordinates, stored as {@link #getLatitude() degrees} and {@link #getLongitude()
 * degrees}.
 */
public class LatitudeLongitude implements Serializable  {

    /**
     * Minimum allowed longitude.
     */
    public static final double MIN_LONGITUDE = -180;

    /**
     * Maximum allowed longitude.
     */
    public static final double MAX_LONGITUDE = 180;

    /**
     * Minimum allowed latitude.
     */
    public static final double MIN_LATITUDE = -90;

    /**
     * Maximum allowed latitude.
     */
    public static final double MAX_LATITUDE = 90;

    private static final long serialVersionUID = -6662272577946126657L;

    private double latitude;
    private double longitude;

    /**
     * Creates a new object with the specified latitude and longitude.
     *
     * @param latitude the latitude, in the range [-90, 90]
     * @param longitude the longitude, in the range [-180, 180]
     */
    public LatitudeLongitude(double latitude, double longitude) {
        Preconditions.checkArgument(isLatitudeLongitudeValid(latitude, longitude),
                "latitude must be between %d and %dand longitude must be between %d and %d\"", MIN_LATITUDE, MAX_LATITUDE,
                MIN_LONGITUDE, MAX_LONGITUDE);

        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Bounds are inclusive, so -90 and 180 pass. NaN fails every comparison and is rejected.
     */
    public static boolean isLatitudeLongitudeValid(double latitude, double longitude) {
        return (latitude >= MIN_LATITUDE) && (latitude <= MAX_LATITUDE) && (longitude >= MIN_LONGITUDE)
                && (longitude <= MAX_LONGITUDE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a plain
        // LatitudeLongitude.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        LatitudeLongitude that = (LatitudeLongitude) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // the bit-based hashCode.
        if (Double.compare(that.latitude, this.latitude) != 0) {
            return false;
        }
        if (Double.compare(that.longitude, this.longitude) != 0) {
            return false;
        }

        return true;
    }

    /**
     * @return latitude in degrees
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return longitude in degrees
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return true if both latitude and longitude are non-zero
     */
    public boolean hasCoordinates() {
        // A point exactly on the equator or the prime meridian also counts as having no
        // coordinates.
        return latitude != 0.0 && longitude != 0.0;
    }

    @Override
    public int hashCode() {
        int result;

        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern into 32 bits, the same way Double.hashCode does.
        result = (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("latitude", latitude).add("longitude", longitude).toString();
    }

}
