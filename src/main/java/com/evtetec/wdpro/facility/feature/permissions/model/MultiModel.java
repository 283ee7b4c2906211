/*
 * Extends the permission page with a gradient and a list of permission items, and forwards every
 * other value to the parent constructor in the order received.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import java.util.List;

/**
 * Full-screen permissions page that asks for several permissions at once, each a
 * PermissionItemModel.
 */
public class MultiModel extends PermissionModel {
  private GradientModel gradient;
  /**
   * Stored by reference, so later changes to the caller's list show through getPermissions.
   */
  private List<PermissionItemModel> permissions;

  public MultiModel(String id, String permissionType, GradientModel gradient, String image, TextModel title,
                    IconTextModel description, List<PermissionItemModel> permissions, ActionModel action,
                    DynamicAnalytics stateAnalytics) {
    // The sixth parent argument is always null for this page, whatever the parent keeps in that
    // slot.
    super(id, permissionType, image, title, description, null, action, stateAnalytics);
    this.gradient = gradient;
    this.permissions = permissions;
  }

  public GradientModel getGradient() {
    return gradient;
  }

  public List<PermissionItemModel> getPermissions() {
    return permissions;
  }
}
