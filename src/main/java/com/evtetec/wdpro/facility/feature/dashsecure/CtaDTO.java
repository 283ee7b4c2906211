/*
 * Describes a call-to-action: title, accessibility text, deep link, analytics, and separate color
 * sets for the default, disabled and filled looks. Because the class is Serializable, Java
 * serialization fails with NotSerializableException if a non-null field's type, such as
 * DynamicAnalytics, is not Serializable. Every getter may return null.
 */
package com.evtetec.wdpro.facility.feature.dashsecure;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CtaDTO implements Serializable {
  private String accessibility;
  private DynamicAnalytics analytics;
  private String deepLink;
  private ColorsDTO defaultColors;
  private ColorsDTO disabledColors;
  private ColorsDTO filledColors;
  private String title;

  @Nullable
  public String getAccessibility() {
    return accessibility;
  }

  @Nullable
  public DynamicAnalytics getAnalytics() {
    return analytics;
  }

  @Nullable
  public String getDeepLink() {
    return deepLink;
  }

  @Nullable
  public ColorsDTO getDefaultColors() {
    return defaultColors;
  }

  @Nullable
  public ColorsDTO getDisabledColors() {
    return disabledColors;
  }

  @Nullable
  public ColorsDTO getFilledColors() {
    return filledColors;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
