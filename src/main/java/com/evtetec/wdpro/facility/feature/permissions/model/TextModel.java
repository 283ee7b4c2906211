package com.evtetec.wdpro.facility.feature.permissions.model;

import java.io.Serializable;

/**
 * A text of the permissions flow with its accessibility text and optional colour; a description
 * may also carry rich text.
 */
public class TextModel implements Serializable {
  private String text;
  private String accessibility;
  private String textColor;
  private String descriptionRichText;

  public TextModel() {
  }

  public TextModel(String text, String accessibility, String textColor) {
    this.text = text;
    this.accessibility = accessibility;
    this.textColor = textColor;
  }

  public TextModel(TextModel model) {
    this(model.text, model.accessibility, model.textColor);
    this.descriptionRichText = model.descriptionRichText;
  }

  public String getText() {
    return text;
  }

  public String getAccessibility() {
    return accessibility;
  }

  public String getTextColor() {
    return textColor;
  }

  public String getDescriptionRichText() {
    return descriptionRichText;
  }
}
