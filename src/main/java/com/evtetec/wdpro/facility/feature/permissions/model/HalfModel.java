/*
 * Permission screen variant that adds a close text to the fields kept by PermissionModel. Its
 * constructor forwards everything else to the parent constructor. It narrows the step-by-step
 * guide to StepByStepHalfModel, which may be null.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import javax.annotation.Nullable;

public class HalfModel extends PermissionModel {
  private TextModel close;

  public HalfModel(String id, String permissionType, TextModel close, String image,
                   TextModel title, IconTextModel description, @Nullable StepByStepHalfModel stepByStep,
                   ActionModel action, DynamicAnalytics stateAnalytics) {
    super(id, permissionType, image, title, description, stepByStep, action, stateAnalytics);
    this.close = close;
  }

  public TextModel getClose() {
    return close;
  }
}
