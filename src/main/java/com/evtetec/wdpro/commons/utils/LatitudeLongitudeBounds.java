package com.evtetec.wdpro.commons.utils;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * A rectangular bounding box of latitudes and longitudes.
 * 
 * The 'box' is defined by two {@link LatitudeLongitude}s:
 * <ul>
 * <li>{@link #getNortheast()} Point north and mostly east (top covered area)</li>
 * <li>{@link #getSouthwest()} Point south and of west (bottom covered area)</li>
 * <li style="color:red;">the <em>southwest</em> latitude cannot be north of the <em>northeast</em> latitude.</li>
 * <li>the <em>southwest</em> longitude can be, either west or east of the <em>northeast</em> longitude.</li>
 * </ul>
*/
public class LatitudeLongitudeBounds implements Serializable {

    private static final long serialVersionUID = -791978361378315121L;
    /**
     * The south-west corner of the bounding box.
     */
    private final LatitudeLongitude southwest;

    /**
     * The north-east corner of the bounding box.
     */
    private final LatitudeLongitude northeast;

    /**
     * Determines if the specified point is contained within the bounding box.
     *
     * @param point the point on the map, in <em>latitude</em> and <em>longitude</em> coordinates.
     * @return {@code true} if the point is within the bounding box, {@code false} otherwise.
     */
    public final boolean contains(LatitudeLongitude point) {
        // point must not be null. Latitude bounds are inclusive at both edges.
        final double pointLat = point.getLatitude();
        return (southwest.getLatitude() <= pointLat) && (pointLat <= northeast.getLatitude())
                && contains(point.getLongitude());
    }

    /**
     * Check longitude.
     *
     * @param pointLong the longitude to check.
     * @return {@code true} if the longitude is within the bounding box.
     */
    private boolean contains(double pointLong) {
        // Case 1: southwest.getLongitude() <= northeast.getLongitude().
        // i.e. bounding box doesn't span 180 deg line.
        // Example 1A: (-55, 45) - (60, 50).
        // Example 1B: (-180, 0) - (180, 15).
        // Case 2: southwest.getLongitude() > northeast.getLongitude().
        // i.e. bounding box spans 180 degree line.
        // Example 2A: (60, 100) - (-175, 80).
        // Example 2B: (120, 45) - (-65, 75).
        final double northLong = northeast.getLongitude();
        final double southLong = southwest.getLongitude();
        // Worked example: southwest 170 and northeast -170 wrap across 180. Then 175 passes
        // through the first test, -175 through the second, and 0 fails both.
        return southLong <= northLong
                ? (southwest.getLongitude() <= pointLong) && (pointLong <= northeast.getLongitude())
                : (southwest.getLongitude() <= pointLong) || (pointLong <= northeast.getLongitude());
    }

    /**
     * Constructs a bounding box one of whose corners is at the {@code southwest} corner, and the other is at the
     * {@code northeast} corner.
     *
     * @param southwest the southwest corner of the bounding box.
     * @param northeast the northeast corner of the bounding box.
     */
    public LatitudeLongitudeBounds(LatitudeLongitude southwest, LatitudeLongitude northeast) {
        // The corners' order is not checked. If southwest's latitude is north of northeast's,
        // contains() is always false.
        this.southwest = Preconditions.checkNotNull(southwest);
        this.northeast = Preconditions.checkNotNull(northeast);
    }

    /**
     * Builder for LatitudeLongitudeBounds
     */
    public static final class Builder {

        /**
         * While true, build() still succeeds and gives both corners at (0, 0). That box contains
         * only the point (0, 0).
         */
        private boolean empty = true;
        private double northLongitude;
        private double northLatitude;
        private double southLongitude;
        private double southLatitude;

        /**
         * Builds the actual {@link LatitudeLongitudeBounds}.
         * 
         * @return a new bounds instance.
         */
        public LatitudeLongitudeBounds build() {
            // Corners come from plain min and max, so a built box never wraps across 180.
            // Including 170 and -170 gives -170..170, a span of 340 degrees.
            LatitudeLongitude northEast = new LatitudeLongitude(northLatitude, northLongitude);
            LatitudeLongitude southWest = new LatitudeLongitude(southLatitude, southLongitude);
            return new LatitudeLongitudeBounds(southWest, northEast);
        }

        /**
         * Includes the latitude/longitude in these bounds.
         * 
         * @param latitudeLongitude the latitude/longitude that will expand the bounds if necessary.
         * @return this builder object.
         */
        public Builder include(LatitudeLongitude latitudeLongitude) {
            // The first point seeds all four edges, so the comparisons below leave them unchanged
            // for that point.
            if (empty) {
                empty = false;
                northLatitude = latitudeLongitude.getLatitude();
                southLatitude = latitudeLongitude.getLatitude();
                northLongitude = latitudeLongitude.getLongitude();
                southLongitude = latitudeLongitude.getLongitude();
            }

            final double lat = latitudeLongitude.getLatitude();
            final double lng = latitudeLongitude.getLongitude();

            // else-if is enough because north is never below south, so one value cannot move both
            // edges.
            if (lat > northLatitude) {
                northLatitude = lat;
            } else if (lat < southLatitude) {
                southLatitude = lat;
            }
            if (lng > northLongitude) {
                northLongitude = lng;
            } else if (lng < southLongitude) {
                southLongitude = lng;
            }
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }

        LatitudeLongitudeBounds that = (LatitudeLongitudeBounds) o;

        // Equality needs both corners to be equal. hashCode combines the same two corners, so the
        // two methods agree.
        if (!this.southwest.equals(that.southwest)) {
            return false;
        }

        return this.northeast.equals(that.northeast);
    }

    /**
     * The northeast.
     * 
     * @return the northeast
     */
    public LatitudeLongitude getNortheast() {
        return northeast;
    }

    /**
     * The southwest.
     * 
     * @return the southwest
     */
    public LatitudeLongitude getSouthwest() {
        return southwest;
    }

    @Override
    public int hashCode() {
        int result = this.southwest.hashCode();
        result = 31 * result + this.northeast.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("southwest", this.southwest).add("northeast", this.northeast).toString();
    }

}
