package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * The action button of a permissions screen: its text before and after the permission is given,
 * the deep link it opens and its analytics.
 */
public class ActionModel implements Serializable {
  private TextModel incomplete;
  private TextModel complete;
  @Nullable
  private String url;
  private DynamicAnalytics analytics;

  public ActionModel(TextModel incomplete, TextModel complete, @Nullable String url, DynamicAnalytics analytics) {
    this.incomplete = incomplete;
    this.complete = complete;
    this.url = url;
    this.analytics = analytics;
  }

  public TextModel getIncomplete() {
    return incomplete;
  }

  public TextModel getComplete() {
    return complete;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  public DynamicAnalytics getAnalytics() {
    return analytics;
  }
}
