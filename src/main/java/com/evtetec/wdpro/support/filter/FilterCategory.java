package com.evtetec.wdpro.support.filter;

import java.io.Serializable;

/**
 * General information on how the items of a {@link FilterGroup} are chosen.
 */
public interface FilterCategory extends Serializable {

    boolean isMultipleSelectionAllowed();
}
