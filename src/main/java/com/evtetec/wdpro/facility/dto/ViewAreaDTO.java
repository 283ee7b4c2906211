/*
 * Holds a named, typed view area with a list of coordinate points, and exposes the first point as
 * the area's position.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class ViewAreaDTO {
  private String id;
  private String type;
  private String name;
  private List<ViewAreaLocationDTO> coordinates;

  public String getId() {
    return id;
  }

  /**
   * Returns 0 when the list is null or empty; otherwise it reads only the first point, and later
   * points are ignored, just as in getLongitude.
   */
  public double getLatitude() {
    return coordinates != null && !coordinates.isEmpty() ? coordinates.get(0).getLatitude() : 0;
  }

  public double getLongitude() {
    return coordinates != null && !coordinates.isEmpty() ? coordinates.get(0).getLongitude() : 0;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public static final class ViewAreaLocationDTO {
    private double latitude;
    private double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }
}
