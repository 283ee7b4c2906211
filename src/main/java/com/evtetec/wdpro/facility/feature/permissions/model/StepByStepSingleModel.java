/*
 * Adds a background gradient to the shared guide fields; image, title, description, steps and
 * action go to the parent, and only the gradient is kept here.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import java.util.List;

/**
 * Full-screen step-by-step guide, drawn on a gradient.
 */
public class StepByStepSingleModel extends StepByStepModel {
  private GradientModel gradient;

  public StepByStepSingleModel(GradientModel gradient, String image, TextModel title, IconTextModel description,
                               List<StepModel> steps, ActionModel action) {
    super(image, title, description, steps, action);
    this.gradient = gradient;
  }

  public GradientModel getGradient() {
    return gradient;
  }
}
