/*
 * Gson model of one product listing entry, as read in ProductResponse's products list. Most JSON
 * keys carry a "p" prefix that the Java names drop. Prices arrive both as floats and as
 * preformatted strings. isProductValid decides whether an entry is complete enough to use. The
 * class is Serializable, so an instance can go wherever Java serialization is required.
 */
package com.evtetec.tdstoo.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable{

    @SerializedName("pAltImage")
    private String altImage;


    @SerializedName("pAltImageQty")
    private int altImageQty;


    @SerializedName("pBuyable")
    private boolean buyable;


    @SerializedName("pCanonicalURL")
    private String canonicalUrl;


    @SerializedName("pDefaultCatgroupID")
    private String defaultCatgroupId;


    /**
     * pDIBagFlag and pPZFlag are kept as raw ints and passed through unchanged.
     */
    @SerializedName("pDIBagFlag")
    private int diBagFlag;

    /**
     * hasPriceRange, hasPromotions and hasSale use their JSON keys without the "p" prefix, unlike
     * the fields around them.
     */
    @SerializedName("hasPriceRange")
    private boolean hasPriceRange;

    @SerializedName("hasPromotions")
    private boolean hasPromotions;

    @SerializedName("hasSale")
    private boolean  hasSale;


    /**
     * High and low prices come in pairs: a float for arithmetic and checks, and a formatted string
     * for display.
     */
    @SerializedName("highPrice")
    private float highPrice;


    @SerializedName("highPriceFormatted")
    private String highPriceFormatted;


    @SerializedName("highRegPrice")
    private float highRegPrice;


    @SerializedName("highRegPriceFormatted")
    private String highRegPriceFormatted;


    @SerializedName("pItemID")
    private String itemId;


    @SerializedName("lowPrice")
    private float lowPrice;


    @SerializedName("lowPriceFormatted")
    private String lowPriceFormatted;


    @SerializedName("lowRegPrice")
    private float lowRegPrice;


    @SerializedName("lowRegPriceFormatted")
    private String lowRegPriceFormatted;


    @SerializedName("pMFPartNumber")
    private String mfPartNumber;


    /**
     * A missing numeric key such as pNumReviews leaves Java's default of 0, which looks the same
     * as a real zero.
     */
    @SerializedName("pNumReviews")
    private int numReviews;


    /**
     * Held as a long; an absent key leaves 0, which isProductValid treats as invalid.
     */
    @SerializedName("pProductID")
    private long productId;


    @SerializedName("pProductName")
    private String productName;


    @SerializedName("pPromotionValue")
    private String promotionValue;


    @SerializedName("pPZFlag")
    private int pzFlag;


    @SerializedName("pRating")
    private float rating;


    @SerializedName("pThumbnail")
    private String thumbnail;

    public String getAltImage() {
        return altImage;
    }

    public int getAltImageQty() {
        return altImageQty;
    }

    public boolean isBuyable() {
        return buyable;
    }

    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public String getDefaultCatgroupId() {
        return defaultCatgroupId;
    }

    public int getDiBagFlag() {
        return diBagFlag;
    }

    public boolean isHasPriceRange() {
        return hasPriceRange;
    }

    public boolean isHasPromotions() {
        return hasPromotions;
    }

    public boolean isHasSale() {
        return hasSale;
    }

    public float getHighPrice() {
        return highPrice;
    }

    public String getHighPriceFormatted() {
        return highPriceFormatted;
    }

    public float getHighRegPrice() {
        return highRegPrice;
    }

    public String getHighRegPriceFormatted() {
        return highRegPriceFormatted;
    }

    public String getItemId() {
        return itemId;
    }

    public float getLowPrice() {
        return lowPrice;
    }

    public String getLowPriceFormatted() {
        return lowPriceFormatted;
    }

    public float getLowRegPrice() {
        return lowRegPrice;
    }

    public String getLowRegPriceFormatted() {
        return lowRegPriceFormatted;
    }

    public String getMfPartNumber() {
        return mfPartNumber;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromotionValue() {
        return promotionValue;
    }

    public int getPzFlag() {
        return pzFlag;
    }

    public float getRating() {
        return rating;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isProductValid() {
        // An entry is valid only with a name, a non-zero id and non-zero low and high prices. For
        // example, a product with lowPrice 0 and highPrice 12.5 is rejected, so an item priced at
        // zero, or one whose price key is absent, cannot pass.
        return (getProductName() != null && getProductId() != 0 && getLowPrice() != 0 && getHighPrice() != 0);
    }
}
