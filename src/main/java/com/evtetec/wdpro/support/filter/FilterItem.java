package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * Object that represents an individual item within a set of filters.
 */
public interface FilterItem extends Serializable {

  /**
   * Gets the id.
   * 
   * @return the id
   */
  String getId();
  
  /**
   * Gets the internal ID. This by default is the same as the id.
   * 
   * @return the internal id
   */
  default String getInternalId() {
    // Falls back to getId, so items with no separate internal id return the same value.
    return getId();
  }

  /**
   * Gets the value.
   * 
   * @return the value
   */
  String getValue();

  /**
   * @return true, if is default
   */
  boolean isDefault();

}
