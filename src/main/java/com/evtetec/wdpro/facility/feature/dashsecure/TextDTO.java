/*
 * Holds a display string, its accessibility label and a text color read through the
 * ColorDeserialize annotation. Instances can be created empty, copied from another instance or
 * built from all three values, and every getter may return null.
 */
package com.evtetec.wdpro.facility.feature.dashsecure;

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize;

import java.io.Serializable;

import javax.annotation.Nullable;

public class TextDTO implements Serializable {
  private String text;
  private String accessibility;
  @ColorDeserialize
  private String textColor;

  /**
   * Leaves every field null.
   */
  public TextDTO() {

  }

  /**
   * Copies the three field references from the other instance. A null argument throws
   * NullPointerException.
   */
  public TextDTO(TextDTO textDTO) {
    this.text = textDTO.text;
    this.accessibility = textDTO.accessibility;
    this.textColor = textDTO.textColor;
  }

  /**
   * Stores the values as given, without checks, so any of them may be null.
   */
  public TextDTO(String text, String accessibility, String textColor) {
    this.text = text;
    this.accessibility = accessibility;
    this.textColor = textColor;
  }

  @Nullable
  public String getAccessibility() {
    return accessibility;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public String getTextColor() {
    return textColor;
  }
}
