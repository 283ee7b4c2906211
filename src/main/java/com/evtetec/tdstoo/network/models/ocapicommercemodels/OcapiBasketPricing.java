/*
 * Holds the list and offer price range of a basket item. Each bound defaults to InvalidPrice when
 * its key is absent, so the getters do not return null for missing keys. hasSale decides by
 * comparing the offer minimum with the list minimum.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OcapiBasketPricing implements Serializable
{
    @SerializedName("list_min")
    private Price listMin = new InvalidPrice();

    @SerializedName("list_max")
    private Price listMax = new InvalidPrice();

    @SerializedName("offer_min")
    private Price offerMin = new InvalidPrice();

    @SerializedName("offer_max")
    private Price offerMax = new InvalidPrice();


    public Price getListMax()
    {
        return listMax;
    }


    public Price getListMin()
    {
        return listMin;
    }


    public Price getOfferMax()
    {
        return offerMax;
    }


    public Price getOfferMin()
    {
        return offerMin;
    }


    /**
     * A sale needs both minimums to be valid and offerMin to be lower by isLowerThan. For example,
     * an offer of 15 against a list price of 20 is a sale, while an invalid offer gives false.
     */
    public boolean hasSale()
    {
        Price offerMin = getOfferMin();
        Price listMin = getListMin();

        return (offerMin.isValid() && listMin.isValid()) && offerMin.isLowerThan(listMin);
    }
}
