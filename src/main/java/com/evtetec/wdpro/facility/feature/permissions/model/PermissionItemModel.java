/*
 * One entry in a permission list. It records whether the permission is required, its permission
 * type, an icon title, a description, an action and an optional single-style step-by-step guide.
 * All values are set once in the constructor, and no setters exist.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import javax.annotation.Nullable;

public class PermissionItemModel {
  private boolean required;
  private String permissionType;
  private IconTextModel title;
  private TextModel description;
  @Nullable
  private StepByStepSingleModel stepByStep;
  private ActionModel action;

  public PermissionItemModel(boolean required, String permissionType, IconTextModel title, TextModel description,
                             @Nullable StepByStepSingleModel stepByStep, ActionModel action) {
    this.required = required;
    this.permissionType = permissionType;
    this.title = title;
    this.description = description;
    this.stepByStep = stepByStep;
    this.action = action;
  }

  public ActionModel getAction() {
    return action;
  }

  public TextModel getDescription() {
    return description;
  }

  /**
   * The permission type doubles as the item id, so two items with the same type report the same
   * id.
   */
  public String getId() {
    return permissionType;
  }

  public String getPermissionType() {
    return permissionType;
  }

  public boolean getRequired() {
    return required;
  }

  @Nullable
  public StepByStepSingleModel getStepByStep() {
    return stepByStep;
  }

  public IconTextModel getTitle() {
    return title;
  }
}
