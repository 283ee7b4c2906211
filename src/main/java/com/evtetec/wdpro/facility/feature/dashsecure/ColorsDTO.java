/*
 * Serializable set of background, border and text colors for a UI element. Each field carries the
 * ColorDeserialize annotation from the flex deserializer package, and each getter may return null
 * when the color was not supplied.
 */
package com.evtetec.wdpro.facility.feature.dashsecure;

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize;

import java.io.Serializable;

import javax.annotation.Nullable;

public class ColorsDTO implements Serializable {
  @ColorDeserialize
  private String backgroundColor;
  @ColorDeserialize
  private String borderColor;
  @ColorDeserialize
  private String textColor;

  @Nullable
  public String getBackgroundColor() {
    return backgroundColor;
  }

  @Nullable
  public String getBorderColor() {
    return borderColor;
  }

  @Nullable
  public String getTextColor() {
    return textColor;
  }
}
