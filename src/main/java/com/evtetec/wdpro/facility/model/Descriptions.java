/*
 * Holds up to three description items under the Gson names "MobileLong", "Ingredients" and
 * "MobileShort". Each is wrapped in Guava's Optional instead of being nullable.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Descriptions implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as Optional.absent(), so when nothing assigns it, the getter returns absent rather
     * than null.
     */
    @SerializedName("MobileLong")
    private Optional<DescriptionItem> mobileLong = Optional.absent();
    @SerializedName("Ingredients")
    private Optional<DescriptionItem> ingredients = Optional.absent();
    @SerializedName("MobileShort")
    private Optional<DescriptionItem> mobileShort = Optional.absent();

    public Optional<DescriptionItem> getIngredients() {
        return this.ingredients;
    }

    public Optional<DescriptionItem> getMobileLong() {
        return this.mobileLong;
    }

    public Optional<DescriptionItem> getMobileShort() {
        return this.mobileShort;
    }
}
