package com.evtetec.wdpro.facility.feature.permissions.model;

/**
 * Direction of a screen's background gradient.
 */
public enum GradientDirection {
  LEFT_TO_RIGHT,
  TOP_TO_BOTTOM
}
