/*
 * Keeps the gradient's direction and two colour strings exactly as the constructor receives them;
 * there are no setters, so a built instance keeps its values.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import java.io.Serializable;

/**
 * Background gradient of a permissions screen: direction and the two colours ("#RRGGBB").
 */
public class GradientModel implements Serializable {
  private GradientDirection direction;
  /**
   * No parsing or check happens here, so a malformed or null colour reaches the caller unchanged.
   */
  private String startColor;
  private String endColor;

  public GradientModel(GradientDirection direction, String startColor, String endColor) {
    this.direction = direction;
    this.startColor = startColor;
    this.endColor = endColor;
  }

  public GradientDirection getDirection() {
    return direction;
  }

  public String getStartColor() {
    return startColor;
  }

  public String getEndColor() {
    return endColor;
  }
}
