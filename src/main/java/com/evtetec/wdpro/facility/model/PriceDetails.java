/*
 * Serializable price entry: currency, a type and the amount before tax, which defaults to 0 when
 * unset.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class PriceDetails implements Serializable {

	private String currency;
	private String type;
	private float withoutTax;

	public String getCurrency() {
		return currency;
	}

	public String getType() {
		return type;
	}

	public float getWithoutTax() {
		return withoutTax;
	}

}
