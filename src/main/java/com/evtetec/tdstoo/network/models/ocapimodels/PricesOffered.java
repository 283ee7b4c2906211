/*
 * Holds a product's list and offer price bounds read from JSON and answers pricing questions from
 * them. Each bound is checked with isValid before any comparison, so an absent bound never takes
 * part. determinateProductPrice picks one display price, and the has... methods tell whether
 * bounds exist, form a range or show a markdown.
 */
package com.evtetec.tdstoo.network.models.ocapimodels;

import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.ProductPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PricesOffered implements Serializable {

    /**
     * All four bounds start as InvalidPrice, so when Gson builds the object through the default
     * constructor, a key missing from the JSON reads as invalid rather than null.
     */
    @SerializedName("list_min")
    private Price listMin = new InvalidPrice();
    @SerializedName("list_max")
    private Price listMax = new InvalidPrice();
    @SerializedName("offer_min")
    private Price offerMin = new InvalidPrice();
    @SerializedName("offer_max")
    private Price offerMax = new InvalidPrice();

    /**
     * Prefers a valid offerMax, then a valid listMax, else ZERO. An offerMax equal to ZERO also
     * falls through to listMax. Example: offerMax invalid and listMax 40 gives 40.
     */
    public Price determinateProductPrice() {
        Price productPrice = ProductPrice.ZERO;
        if (getOfferMax().isValid()) {
            productPrice = getOfferMax();
        }
        if (productPrice.equals(ProductPrice.ZERO) &&
                getListMax().isValid()) {
            productPrice = getListMax();
        }
        return productPrice;
    }

    public Price getListMax() {
        return listMax;
    }

    public Price getListMin() {
        return listMin;
    }

    public Price getOfferMax() {
        return offerMax;
    }

    public Price getOfferMin() {
        return offerMin;
    }

    public boolean hasDiscounts()
    {
        if (listMin.isValid()
            && offerMin.isValid()
            && listMin.isGreaterThan(offerMin)) {
            return true;
        }

        return false;
    }

    public boolean hasListPrices()
    {
        if (listMin.isValid() && listMax.isValid()) {
            return true;
        }

        return false;
    }

    public boolean hasOfferPrices()
    {
        if (offerMin.isValid() && offerMax.isValid()) {
            return true;
        }

        return false;
    }

    public boolean hasOfferRange()
    {
        if (hasListPrices()
            && hasOfferPrices()
            && (listMin.isGreaterThan(offerMin) || listMax.isGreaterThan(offerMax))) {
            return true;
        }

        return false;
    }

    public boolean hasPrice() {
        return ( listMin != null && listMin.isValid());
    }

    public boolean hasPriceRange()
    {
        if (hasListPrices()
            && listMin.isLowerThan(listMax)) {
            return true;
        }

        return false;
    }

    /**
     * Mins decide whenever both are valid, and then the maxes are never checked. Maxes are
     * compared only if a min is missing. Example: listMin 50 and offerMin 40 gives true.
     */
    public boolean hasSale()
    {
        if (offerMin.isValid()
            && listMin.isValid()) {

            return offerMin.isLowerThan(listMin);
        }
        else if (offerMax.isValid()
            && listMax.isValid()) {

            return offerMax.isLowerThan(listMax);
        }

        return false;
    }

    public boolean listPricesNotEquivalent()
    {
        return !listMin.equals(listMax);
    }

    public boolean offerPricesNotEquivalent()
    {
        return !offerMin.equals(offerMax);
    }
}
