/*
 * Carries an analytics link's category and type strings, either of which may be null.
 */
package com.evtetec.wdpro.facility.dto;

import javax.annotation.Nullable;

public class XbsAnalyticsLinkDTO {
  private String category;
  private String type;

  @Nullable
  public String getCategory() {
    return category;
  }

  @Nullable
  public String getType() {
    return type;
  }
}
