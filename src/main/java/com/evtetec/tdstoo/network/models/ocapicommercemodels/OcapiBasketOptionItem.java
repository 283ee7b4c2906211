/*
 * Holds one option entry of a basket line item, read by Gson from the option_items array.
 * OcapiBasketItem finds entries by their option id and option value id to detect gift wrap and
 * personalization, and it reads their personalization values. The getters cover the ids, the
 * personalization values, the gift options and some of the price fields. The Price fields default
 * to InvalidPrice when their key is absent.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels;

import com.evtetec.tdstoo.network.deserializers.IntegerPropertyDeserializer;
import com.evtetec.tdstoo.network.models.product.price.InvalidPrice;
import com.evtetec.tdstoo.network.models.product.price.Price;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class OcapiBasketOptionItem implements Serializable
{
    @SerializedName("option_id")
    private String                     optionId;

    @SerializedName("option_value_id")
    private String                     optionValueId;

    @SerializedName("product_id")
    private String                     productId;

    @SerializedName("item_id")
    private String                     itemId;

    @SerializedName("shipment_id")
    private String                     shipmentId;

    /**
     * Read through IntegerPropertyDeserializer rather than Gson's default integer handling, and
     * boxed so that it can be null.
     */
    @JsonAdapter(IntegerPropertyDeserializer.class)
    @SerializedName("quantity")
    private Integer                    quantity;

    @SerializedName("product_name")
    private String                     productName;

    @SerializedName("gift")
    private boolean                    gift;

    @SerializedName("price")
    private Price price                             = new InvalidPrice();

    @SerializedName("price_after_item_discount")
    private float                      priceAfterItemDiscount;

    @SerializedName("price_after_order_discount")
    private Price priceAfterOrderDiscount           = new InvalidPrice();

    @SerializedName("price_adjustments")
    private List<OcapiOrderPriceAdjustment>  priceAdjustment;

    @SerializedName("tax_class_id")
    private String                     taxClassId;

    @SerializedName("bonus_product_line_item")
    private boolean                    bonusProductLineItem;

    @SerializedName("base_price")
    private BigDecimal                 basePrice;

    @SerializedName("tax_basis")
    private float                      taxBasis;

    @SerializedName("adjusted_tax")
    private float                      adjustedTax;

    @SerializedName("tax_rate")
    private float                      taxRate;

    @SerializedName("tax")
    private float                      tax;

    @SerializedName("item_text")
    private String                     itemText;

    /**
     * Gifting options keyed by string, as sent under c_giftingOptions. It is null when the key is
     * absent.
     */
    @SerializedName("c_giftingOptions")
    private Map<String, GiftOption>    giftOptionMap;

    /**
     * Raw personalization text. OcapiBasketItem counts it as set when it is non-empty for gift
     * wrap, and when it is non-null for personalization.
     */
    @SerializedName("c_personalizationValues")
    private String                     personalizationValues;


    public BigDecimal getBasePrice()
    {
        return basePrice;
    }


    public Map<String, GiftOption> getGiftOptionMap()
    {
        return giftOptionMap;
    }


    /**
     * OcapiBasketItem compares this against giftwrap and personalization. It may be null.
     */
    public String getOptionId()
    {
        return optionId;
    }


    public String getOptionValueId()
    {
        return optionValueId;
    }


    public String getPersonalizationValues()
    {
        return personalizationValues;
    }


    public Price getPrice()
    {
        return price;
    }


    public List<OcapiOrderPriceAdjustment> getPriceAdjustment()
    {
        return priceAdjustment;
    }


    public Price getPriceAfterOrderDiscount()
    {
        return priceAfterOrderDiscount;
    }
}
