/*
 * Serializable set of optional prices per serving, bottle and glass, each defaulting to absent.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson maps these to the JSON keys PerServing, PerBottle and PerGlass; the getters drop the
     * price prefix from the field names.
     */
    @SerializedName("PerServing")
    private Optional<PriceDetails> pricePerServing = Optional.absent();

    @SerializedName("PerBottle")
	private Optional<PriceDetails> pricePerBottle = Optional.absent();

    @SerializedName("PerGlass")
	private Optional<PriceDetails> pricePerGlass = Optional.absent();

	public Optional<PriceDetails> getPerBottle() {
		return pricePerBottle;
	}

	public Optional<PriceDetails> getPerGlass() {
		return pricePerGlass;
	}

	public Optional<PriceDetails> getPerServing() {
		return pricePerServing;
	}

}
