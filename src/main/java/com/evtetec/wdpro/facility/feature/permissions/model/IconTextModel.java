/*
 * Extends TextModel with an icon, a url and analytics. It can be built from raw text values or
 * from an existing TextModel, and the three extras may be null.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import javax.annotation.Nullable;

public class IconTextModel extends TextModel {
  private String icon;
  private String url;
  private DynamicAnalytics analytics;

  /**
   * Icon, url and analytics stay null; the text part is left to TextModel's no-arg constructor.
   */
  public IconTextModel() {
  }

  public IconTextModel(String text, String accessibility, String textColor, String icon, String url, DynamicAnalytics analytics) {
    super(text, accessibility, textColor);

    this.icon = icon;
    this.url = url;
    this.analytics = analytics;
  }

  /**
   * Takes the text part from TextModel's copy constructor and the extras from the arguments, so
   * existing text can gain an icon, link and analytics without restating it.
   */
  public IconTextModel(TextModel model, String icon, String url, DynamicAnalytics analytics) {
    super(model);
    this.icon = icon;
    this.url = url;
    this.analytics = analytics;
  }

  @Nullable
  public DynamicAnalytics getAnalytics() {
    return analytics;
  }

  @Nullable
  public String getIcon() {
    return icon;
  }

  @Nullable
  public String getUrl() {
    return url;
  }
}
