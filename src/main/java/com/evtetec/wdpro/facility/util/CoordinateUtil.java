/*
 * Shifts latitude/longitude pairs between datums: convertWGSToGCJ adds the correction from delta,
 * and convertWGSToBD feeds that result into convertGCJToBD. delta builds its correction from
 * transformLat and transformLon, measured from 35°N, 105°E. Every converter takes latitude first
 * and returns a new two-element array in the same order: index 0 latitude, index 1 longitude.
 */
package com.evtetec.wdpro.facility.util;

/**
 * Converts coordinates between the WGS-84, GCJ-02 and BD-09 datums.
 */
public final class CoordinateUtil {
    /**
     * Only convertGCJToBD uses these, adding LON_OFFSET to longitude and subtracting LAT_OFFSET
     * from latitude.
     */
    private static final double LAT_OFFSET = 0.000047900000000;
    private static final double LON_OFFSET = 0.000067500000000;
    public static final double x_pi = 52.35987755982988;

    private CoordinateUtil(){}

    /**
     * Despite the parameter names, convertWGSToBD passes GCJ-02 values here. The point is treated
     * as the vector (lon, lat), its length and angle are nudged by small sine and cosine terms,
     * and it is rebuilt before the constant shifts.
     */
    public static double[] convertGCJToBD(double wgsLat, double wgsLon) {
        double[] newCoords = new double[2];
        double z = Math.sqrt(wgsLon * wgsLon + wgsLat * wgsLat) + 0.00002 * Math.sin(wgsLat * x_pi);
        double theta = Math.atan2(wgsLat, wgsLon) + 0.000003 * Math.cos(wgsLon * x_pi);
        newCoords[1] = z * Math.cos(theta) + 0.0065 + LON_OFFSET;
        newCoords[0] = z * Math.sin(theta) + 0.006 - LAT_OFFSET;

       return newCoords;
    }

    public static double[] convertWGSToBD(double lat, double lng) {
        double[] newCoords = convertWGSToGCJ(lat, lng);
        return convertGCJToBD(newCoords[0], newCoords[1]);
    }

    public static double[] convertWGSToGCJ(double wgsLat, double wgsLon) {
        double[] newCoords = new double[2];
        double[] convertCoord = delta(wgsLat, wgsLon);

        newCoords[0] = wgsLat + convertCoord[0];
        newCoords[1] = wgsLon + convertCoord[1];
        return newCoords;
    }

    /**
     * Returns only the [dLat, dLon] correction in degrees, not the moved point.
     */
    public static double[] delta(double wgsLat, double wgsLon) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double[] raw = new double[2];

        // At exactly 105°E, 35°N every other term is zero, so transformLat gives -100 and
        // transformLon gives 300.
        double dLat = transformLat(wgsLon - 105.0, wgsLat - 35.0);
        double dLon = transformLon(wgsLon - 105.0, wgsLat - 35.0);
        double radLat = wgsLat / 180.0 * 3.14159265358979324;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw values into degrees by dividing by the ellipsoid's radius along the
        // meridian, a(1-ee)/magic^1.5, and along the parallel, a·cos(lat)/sqrt(magic), with π/180
        // applied.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * 3.14159265358979324);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * 3.14159265358979324);
        raw[0] = dLat;
        raw[1] = dLon;
        return raw;
    }

    /**
     * The edge values themselves count as inside the box.
     */
    public static boolean outOfChina(double lat, double lon) {
        return (lon < 72.004 || lon > 137.8347) || (lat < 0.8293 || lat > 55.8271);
    }

    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * 3.14159265358979324) + 20.0 * Math.sin(2.0 * x * 3.14159265358979324)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * 3.14159265358979324) + 40.0 * Math.sin(y / 3.0 * 3.14159265358979324)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * 3.14159265358979324) + 320 * Math.sin(y * 3.14159265358979324 / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * 3.14159265358979324) + 20.0 * Math.sin(2.0 * x * 3.14159265358979324)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * 3.14159265358979324) + 40.0 * Math.sin(x / 3.0 * 3.14159265358979324)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * 3.14159265358979324) + 300.0 * Math.sin(x / 30.0 * 3.14159265358979324)) * 2.0 / 3.0;
        return ret;
    }
}
