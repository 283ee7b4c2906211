/*
 * Groups an analytics content id with link and page details; any of them may be null when absent
 * from the source.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

public class XbsAnalyticsDataDTO {
  /**
   * Jackson reads this from the all-lowercase JSON key, not from the field name.
   */
  @JsonProperty("contentid")
  private String contentId;
  private XbsAnalyticsLinkDTO link;
  private XbsAnalyticsPageDTO page;

  @Nullable
  public String getContentId() {
    return contentId;
  }

  @Nullable
  public XbsAnalyticsLinkDTO getLink() {
    return link;
  }

  @Nullable
  public XbsAnalyticsPageDTO getPage() {
    return page;
  }
}
