/*
 * Base permission screen on top of FlowModel. The id goes to FlowModel, and this class holds the
 * permission type, image, title, icon description, action, state analytics and an optional
 * step-by-step guide. HalfModel and SingleModel extend it, and each passes a narrower step-by-step
 * type. Values are fixed at construction, with no setters.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import javax.annotation.Nullable;

public class PermissionModel extends FlowModel {
  private String permissionType;
  private String image;
  private TextModel title;
  private IconTextModel description;
  private StepByStepModel stepByStep;
  private ActionModel action;
  private DynamicAnalytics stateAnalytics;

  /**
   * Stores every argument as given, without null checks; only stepByStep is declared nullable.
   */
  public PermissionModel(String id, String permissionType, String image, TextModel title,
                         IconTextModel description, @Nullable StepByStepModel stepByStep,
                         ActionModel action, DynamicAnalytics stateAnalytics) {
    super(id);

    this.permissionType = permissionType;
    this.image = image;
    this.title = title;
    this.description = description;
    this.stepByStep = stepByStep;
    this.action = action;
    this.stateAnalytics = stateAnalytics;
  }

  public ActionModel getAction() {
    return action;
  }

  /**
   * The description is an IconTextModel while the title is a plain TextModel, so only the
   * description carries an icon, url and analytics.
   */
  public IconTextModel getDescription() {
    return description;
  }

  public String getImage() {
    return image;
  }

  public String getPermissionType() {
    return permissionType;
  }

  public DynamicAnalytics getStateAnalytics() {
    return stateAnalytics;
  }

  @Nullable
  public StepByStepModel getStepByStep() {
    return stepByStep;
  }

  public TextModel getTitle() {
    return title;
  }
}
