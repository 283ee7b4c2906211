package com.evtetec.wdpro.facility.feature.permissions.model;

import java.io.Serializable;

/**
 * One step of a step-by-step guide: an image and its title.
 */
public class StepModel implements Serializable {
  private String image;
  private TextModel title;

  public StepModel(String image, TextModel title) {
    this.image = image;
    this.title = title;
  }

  public String getImage() {
    return image;
  }

  public TextModel getTitle() {
    return title;
  }
}
