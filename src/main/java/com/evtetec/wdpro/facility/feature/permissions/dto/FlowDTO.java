/*
 * Raw flow definition with an id, overrides, multi data and single and half variants held in
 * android-prefixed fields.
 */
package com.evtetec.wdpro.facility.feature.permissions.dto;

import javax.annotation.Nullable;

public class FlowDTO {
  private String id;
  private OverridesDTO overrides;
  private String androidSingle;
  private String androidHalf;
  private MultiDTO multi;

  /**
   * Exposes androidHalf under a shorter name, as getSingle does for androidSingle.
   */
  @Nullable
  public String getHalf() {
    return androidHalf;
  }

  public String getId() {
    return id;
  }

  @Nullable
  public MultiDTO getMulti() {
    return multi;
  }

  @Nullable
  public OverridesDTO getOverrides() {
    return overrides;
  }

  @Nullable
  public String getSingle() {
    return androidSingle;
  }
}
