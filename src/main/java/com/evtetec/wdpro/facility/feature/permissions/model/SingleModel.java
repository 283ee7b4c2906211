/*
 * Permission screen variant that adds a gradient and an optional second action. It takes a
 * StepByStepSingleModel for its guide, the same guide type that PermissionItemModel uses.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import javax.annotation.Nullable;

public class SingleModel extends PermissionModel {
  private GradientModel gradient;
  @Nullable
  private ActionModel action2;

  public SingleModel(String id, String permissionType, GradientModel gradient, String image,
                     TextModel title, IconTextModel description, @Nullable StepByStepSingleModel stepByStep,
                     ActionModel action, @Nullable ActionModel action2, DynamicAnalytics stateAnalytics) {
    super(id, permissionType, image, title, description, stepByStep, action, stateAnalytics);
    this.gradient = gradient;
    this.action2 = action2;
  }

  /**
   * May return null, because the constructor accepts a nullable action2.
   */
  public ActionModel getAction2() {
    return action2;
  }

  public GradientModel getGradient() {
    return gradient;
  }
}
