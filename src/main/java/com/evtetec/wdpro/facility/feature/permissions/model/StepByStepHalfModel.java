/*
 * Adds a close-control text to the shared guide fields, which are passed up unchanged; state
 * analytics stay null until the parent's setter is called.
 */
package com.evtetec.wdpro.facility.feature.permissions.model;

import java.util.List;

/**
 * Half-screen step-by-step guide, with a close control.
 */
public class StepByStepHalfModel extends StepByStepModel {
  private TextModel close;

  public StepByStepHalfModel(TextModel close, String image, TextModel title, IconTextModel description,
                             List<StepModel> steps, ActionModel action) {
    super(image, title, description, steps, action);
    this.close = close;
  }

  public TextModel getClose() {
    return close;
  }
}
