/*
 * Carries the text, background and border colors of one call-to-action state as strings, each of
 * which may be null when not supplied.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

import javax.annotation.Nullable;

public class CTAStateColors implements Serializable {

	private String textColor;
	private String backgroundColor;
	private String borderColor;

	@Nullable
	public String getBackgroundColor() {
		return backgroundColor;
	}

	@Nullable
	public String getBorderColor() {
		return borderColor;
	}

	@Nullable
	public String getTextColor() {
		return textColor;
	}
}
