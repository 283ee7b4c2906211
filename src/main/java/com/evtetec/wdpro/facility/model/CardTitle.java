/*
 * Immutable card title holding its display text and accessibility text, either of which may be
 * null.
 */
package com.evtetec.wdpro.facility.model;

import javax.annotation.Nullable;

public class CardTitle {
	private final String text;
	private final String accessibility;

	public CardTitle(@Nullable final String text, @Nullable final String accessibility) {
		this.text = text;
		this.accessibility = accessibility;
	}

	@Nullable
	public String getAccessibility() {
		return accessibility;
	}

	@Nullable
	public String getText() {
		return text;
	}
}
