package com.evtetec.wdpro.facility.feature.permissions.model;

import java.io.Serializable;

/**
 * One flow (line of business) of the permissions screens, known by its id.
 */
public abstract class FlowModel implements Serializable {
  private final String id;

  protected FlowModel(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }
}
