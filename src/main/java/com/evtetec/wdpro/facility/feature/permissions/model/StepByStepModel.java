package com.evtetec.wdpro.facility.feature.permissions.model;

import com.evtetec.wdpro.facility.model.DynamicAnalytics;

import java.io.Serializable;
import java.util.List;

/**
 * Step-by-step guide that a permissions screen may open (how to give the permission in the
 * device settings): image, title, description, the steps and the action.
 */
public abstract class StepByStepModel implements Serializable {
  private String image;
  private TextModel title;
  private IconTextModel description;
  private List<StepModel> steps;
  private ActionModel action;
  private DynamicAnalytics stateAnalytics;

  protected StepByStepModel(String image, TextModel title, IconTextModel description, List<StepModel> steps,
                            ActionModel action) {
    this.image = image;
    this.title = title;
    this.description = description;
    this.steps = steps;
    this.action = action;
  }

  public String getImage() {
    return image;
  }

  public TextModel getTitle() {
    return title;
  }

  public IconTextModel getDescription() {
    return description;
  }

  public List<StepModel> getSteps() {
    return steps;
  }

  public ActionModel getAction() {
    return action;
  }

  /** Analytics of the guide's state view; null when the guide reports none. */
  public DynamicAnalytics getStateAnalytics() {
    return stateAnalytics;
  }

  public void setStateAnalytics(DynamicAnalytics stateAnalytics) {
    this.stateAnalytics = stateAnalytics;
  }
}
