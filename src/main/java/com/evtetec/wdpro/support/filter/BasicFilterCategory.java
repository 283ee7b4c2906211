/*
 * A filter category with one setting, fixed when constructed, that reports whether several items
 * may be selected at once.
 */
package com.evtetec.wdpro.support.filter;

/**
 * Implementation of {@link FilterCategory} with basic functionality.
 * 
 */
public class BasicFilterCategory implements FilterCategory {
	private static final long serialVersionUID = 1L;

	private final boolean multipleSelectionAllowed;

	public BasicFilterCategory(boolean multipleSelectionAllowed) {
		this.multipleSelectionAllowed = multipleSelectionAllowed;
	}

	@Override
	public boolean isMultipleSelectionAllowed() {
		return this.multipleSelectionAllowed;
	}

}
