/*
 * Holds one basket line item read by Gson from a response, and derives display values from it.
 * Each Price field starts as InvalidPrice, so it is non-null when its key is absent. pricings,
 * optionItems and variants may stay null. The price helpers read the nested OcapiBasketPricing and
 * scale its list prices by quantity, so setPricings and setQuantity change what those helpers
 * return. The gift wrap and personalization checks scan the OcapiBasketOptionItem list by option
 * id, and the image path prefers the personalized image over the plain one.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.ocapimodels.OcapiAttributes;
import com.evtetec.tdstoo.network.models.product.availability.ProductEnhancedAvailability;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.ProductPrice;
import com.evtetec.tdstoo.utils.Util;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Nullable;

public class OcapiBasketItem implements Serializable
{
    /**
     * Option id that marks the gift wrap entry in optionItems. The comparison is called on this
     * constant, so an option with a null id simply fails to match.
     */
    private static final String GIFTWRAP              = "giftwrap";

    @SerializedName("item_id")
    private String                     itemId;

    @SerializedName("product_id")
    private String                     productId;

    @SerializedName("product_name")
    private String                     productName;

    @SerializedName("c_productClass")
    private String                     productClass;

    @SerializedName("quantity")
    private int                        quantity;

    @SerializedName("shipment_id")
    private String                     shipmentId;

    @SerializedName("c_shippingMessage")
    private String                     shippingMessage;

    @SerializedName("c_shippingRestrictions")
    private String                     shippingRestrictions;

    @SerializedName("c_addHandlingCharge")
    private String                     handlingCharge;

    /**
     * Defaults to InvalidPrice when the JSON has no price key, so callers can call isValid without
     * first checking for null.
     */
    @SerializedName("price")
    private Price price                             = new InvalidPrice();

    /**
     * Uses the same InvalidPrice default as price. hasPromotion compares price against
     * priceAfterOrderDiscount, not against this field.
     */
    @SerializedName("price_after_item_discount")
    private Price priceAfterItemDiscount            = new InvalidPrice();

    @SerializedName("price_after_order_discount")
    private Price priceAfterOrderDiscount           = new InvalidPrice();

    @SerializedName("price_adjustments")
    private List<OcapiOrderPriceAdjustment>  priceAdjustment;

    @SerializedName("tax_classs_id")
    private String                     taxClasssId;

    @SerializedName("bonus_product_line_item")
    private boolean                    bonusProductLineItem;

    @SerializedName("base_price")
    private BigDecimal                 basePrice;

    @SerializedName("tax_basis")
    private float                      taxBasis;

    @SerializedName("adjusted_tax")
    private float                      adjustedTax;

    @SerializedName("tax")
    private float                      tax;

    @SerializedName("item_text")
    private String                     itemText;

    @SerializedName("c_expirationDate")
    private String                     expirationDate;

    @SerializedName("c_expirationMessage")
    private String                     expirationMessage;

    @SerializedName("c_giftMessageEnabled")
    private boolean                    isGiftMessageEnabled;

    @SerializedName("c_isGiftWrappable")
    private boolean                    isGiftWrappable;

    @SerializedName("gift")
    private boolean                    gift;

    /**
     * Nested list and offer price ranges, null when the key is absent. Every helper here that
     * reads it checks for null first.
     */
    @SerializedName("c_pricing")
    private OcapiBasketPricing         pricings;

    @SerializedName("tax_rate")
    private float                      taxRate;

    @SerializedName("c_tracking")
    private List<String>               trackingNumbers;

    @SerializedName("c_trackingurls")
    private List<String>               trackingUrls;

    @SerializedName("c_image")
    private String                     image;

    @SerializedName("c_variation_attributes")
    private OcapiAttributes<String, String> variants;

    @SerializedName("c_isMobileExcluded")
    private String                     mobileExcluded;

    @SerializedName("c_excludeWishlistSFL")
    private String                     excludeWishlistSFL;

    @SerializedName("c_availability")
    private ProductEnhancedAvailability enhancedAvailability;

    /**
     * Boxed so that a missing key stays null. getQuantityMaximumAmount turns null or 0 into -1.
     */
    @SerializedName("c_quantityLimit")
    private Integer                     quantityMaximumAmount;

    @SerializedName("c_isToysForTots")
    private boolean                    isToysForTots;

    @SerializedName("c_personalizationValues")
    private String                     personalizationValues;

    @SerializedName("c_personalizedImage")
    private String                     personalizedImage;

    /**
     * Option entries that the gift wrap and personalization checks scan. It is null when the JSON
     * omits option_items.
     */
    @SerializedName("option_items")
    private List<OcapiBasketOptionItem>      optionItems;


    public BigDecimal getBasePrice()
    {
        return basePrice;
    }


    public ProductEnhancedAvailability getEnhancedAvailability()
    {
        return enhancedAvailability;
    }


    @Nullable
    public String getExpirationDate()
    {
        return expirationDate;
    }


    @Nullable
    public String getExpirationMessage()
    {
        return expirationMessage;
    }


    /**
     * Returns the first option item whose id is giftwrap, or null when there is none or the list
     * is null or empty. Unlike hasGiftWrappingApplied, it ignores isGiftWrappable and the option's
     * value.
     */
    @Nullable
    public OcapiBasketOptionItem getGiftWrapOption()
    {
        if (!Util.isArrayNullOrEmpty(optionItems))
        {
            for (OcapiBasketOptionItem optionItem : optionItems)
            {
                if (GIFTWRAP.equals(optionItem.getOptionId()))
                {
                    return optionItem;
                }
            }
        }

        return null;
    }


    public String getHandlingCharge()
    {
        return handlingCharge;
    }


    /**
     * Uses the personalized image when there is one. When that is null or empty it falls back to
     * image, which may itself be null.
     */
    public String getImagePath()
    {
        String personalizedImagePath = getPersonalizedImage();

        return TextUtils.isEmpty(personalizedImagePath) ? image : personalizedImagePath;
    }


    public String getItemId()
    {
        return itemId;
    }


    public List<OcapiBasketOptionItem> getOptionItems()
    {
        return optionItems;
    }


    public String getPersonalizationValues()
    {
        return personalizationValues;
    }


    @Nullable
    public String getPersonalizedImage()
    {
        return personalizedImage;
    }


    public Price getPrice()
    {
        return price;
    }


    public List<OcapiOrderPriceAdjustment> getPriceAdjustment()
    {
        return priceAdjustment;
    }


    public Price getPriceAfterItemDiscount()
    {
        return priceAfterItemDiscount;
    }


    public Price getPriceAfterOrderDiscount()
    {
        return priceAfterOrderDiscount;
    }


    /**
     * Returns listMin times quantity as text, or an empty string when pricings is null or listMin
     * is missing or invalid. For example, a listMin of 12.50 and a quantity of 2 give the text of
     * 25.00, in whatever form Price.toString uses.
     */
    public String getPriceBeforeDiscounts()
    {
        String result = "";
        OcapiBasketPricing ocapiBasketPricing = getPricings();

        if (hasPrice(ocapiBasketPricing))
        {
            Price listMinPrice = ocapiBasketPricing.getListMin();

            if (listMinPrice.isValid())
            {
                result = listMinPrice.multiply(getQuantity())
                                     .toString();
            }
        }

        return result;
    }


    @Nullable
    public OcapiBasketPricing getPricings()
    {
        return pricings;
    }


    @Nullable
    public String getProductClass()
    {
        return productClass;
    }


    public String getProductId()
    {
        return productId;
    }


    public String getProductName()
    {
        return productName;
    }


    /**
     * Multiplies listMax, not listMin, by quantity. When pricings is null it returns the string 0
     * rather than the empty string that getPriceBeforeDiscounts uses. For example, a listMax of 8
     * and a quantity of 3 give 24.
     */
    public String getPromotionPrice()
    {
        return ((pricings != null) ? pricings.getListMax()
                                             .multiply(quantity)
                                             .toString()
                                   : String.valueOf(0));
    }


    public int getQuantity()
    {
        return quantity;
    }


    /**
     * Returns -1 as a sentinel when the limit is absent or 0, and otherwise the limit as sent; for
     * example, 5 stays 5.
     */
    public int getQuantityMaximumAmount()
    {
        return (quantityMaximumAmount == null || quantityMaximumAmount == 0) ? -1 : quantityMaximumAmount;
    }


    public String getShippingMessage()
    {
        return shippingMessage;
    }


    public String getShippingRestrictions()
    {
        return shippingRestrictions;
    }


    public float getTax()
    {
        return tax;
    }


    public List<String> getTrackingNumbers()
    {
        return trackingNumbers;
    }


    public List<String> getTrackingUrls()
    {
        return trackingUrls;
    }


    @Nullable
    public OcapiAttributes<String, String> getVariants()
    {
        return variants;
    }


    /**
     * True when any one of shippingMessage, handlingCharge or shippingRestrictions is non-empty.
     * When all three are null or empty it gives false.
     */
    public boolean hasAdditionalMessage()
    {
        String shippingRestrictionsMessage = getShippingRestrictions();
        String shippingMessage = getShippingMessage();
        String handlingCharge = getHandlingCharge();

        return !TextUtils.isEmpty(shippingMessage) ||
                !TextUtils.isEmpty(handlingCharge) ||
                !TextUtils.isEmpty(shippingRestrictionsMessage);
    }


    /**
     * Needs isGiftWrappable and a giftwrap option that has either non-empty personalization values
     * or an option value id of GW. The loop stops at the first match. A giftwrap option on an item
     * that is not wrappable still gives false.
     */
    public boolean hasGiftWrappingApplied()
    {
        boolean result = false;

        if (isGiftWrappable && !Util.isArrayNullOrEmpty(optionItems))
        {
            for (OcapiBasketOptionItem optionItem : optionItems)
            {
                if (GIFTWRAP.equals(optionItem.getOptionId()) &&
                    (!TextUtils.isEmpty(optionItem.getPersonalizationValues()) ||
                     "GW".equals(optionItem.getOptionValueId())))
                {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }


    /**
     * Looks only at the first option item. That item must have the id personalization and non-null
     * personalization values, where an empty string still counts. A personalization option at any
     * later index is not found.
     */
    public boolean hasPersonalization()
    {
        boolean hasPersonalization = !Util.isArrayNullOrEmpty(getOptionItems()) &&
                getOptionItems().get(0).getPersonalizationValues() != null &&
                "personalization".equals(getOptionItems().get(0).getOptionId());

        return hasPersonalization;
    }


    /**
     * Null-safe check that the given pricing exists and that its listMin is non-null and valid.
     * getPriceBeforeDiscounts calls it before multiplying.
     */
    public boolean hasPrice(OcapiBasketPricing ocapiBasketPricing)
    {
        return ocapiBasketPricing != null &&
                ocapiBasketPricing.getListMin() != null &&
                ocapiBasketPricing.getListMin()
                                  .isValid();
    }


    /**
     * True whenever price and priceAfterOrderDiscount are not equal by Price.equals, so the result
     * depends on how that method compares two prices.
     */
    public boolean hasPromotion()
    {
        return !price.equals(priceAfterOrderDiscount);
    }


    /**
     * Delegates to OcapiBasketPricing.hasSale and returns false when pricings is null.
     */
    public boolean hasSale()
    {
        return (pricings != null) && pricings.hasSale();
    }


    /**
     * Passes variants to Util.isMapEmpty even when no variation attributes were sent and it is
     * null.
     */
    public boolean hasVariants()
    {
        return !Util.isMapEmpty(getVariants());
    }


    public boolean isBonusProductLineItem()
    {
        return bonusProductLineItem;
    }


    public boolean isGiftMessageEnabled()
    {
        return isGiftMessageEnabled;
    }


    public boolean isGiftWrappable()
    {
        return isGiftWrappable;
    }


    /**
     * True only when both the personalized image and the personalization values are non-empty.
     */
    public boolean isMODProduct()
    {
        return !TextUtils.isEmpty(getPersonalizedImage()) && !TextUtils.isEmpty(getPersonalizationValues());
    }


    public String isMobileExcluded()
    {
        return mobileExcluded;
    }


    public boolean isToysForTots()
    {
        return isToysForTots;
    }


    public String isWishlistSFLExcluded()
    {
        return excludeWishlistSFL;
    }


    /**
     * Returns listMin times quantity as a Price, or ProductPrice.ZERO when pricings is null. For
     * example, a listMin of 4 and a quantity of 5 give 20.
     */
    public Price quantityTotal()
    {
        return (pricings != null) ? pricings.getListMin()
                                            .multiply(quantity) : ProductPrice.ZERO;
    }


    /**
     * Replacing the pricing changes the next result of every price and sale helper that reads
     * pricings.
     */
    public void setPricings(OcapiBasketPricing pricings)
    {
        this.pricings = pricings;
    }


    /**
     * Unboxes the argument, so a null quantity throws a NullPointerException. The new quantity
     * scales the next results of getPriceBeforeDiscounts, getPromotionPrice and quantityTotal.
     */
    public void setQuantity(Integer quantity)
    {
        this.quantity = quantity;
    }
}
