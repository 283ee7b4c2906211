/*
 * Carries an analytics page's detail name, which Jackson reads from the lowercase key named on the
 * field.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class XbsAnalyticsPageDTO {
  @JsonProperty("detailname")
  private String detailName;

  @Nullable
  public String getDetailName() {
    return detailName;
  }
}
