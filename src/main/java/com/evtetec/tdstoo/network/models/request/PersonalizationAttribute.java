/*
 * Model for one personalization attribute, holding its name, label, value, id, position, price
 * text and mandatory and display flags. The three constructors fill different subsets: value and
 * id only; label, id and value; or a full text attribute whose name doubles as its label and which
 * is marked for display. getPrice parses the stored price string into a Price on each call.
 */
package com.evtetec.tdstoo.network.models.request;

import com.evtetec.tdstoo.network.models.product.price.Price;
import com.evtetec.tdstoo.network.models.product.price.PriceFactory;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Personalization attribute model lines of text and character limits
 */

public class PersonalizationAttribute implements Serializable {
    private static final String TEXT_TYPE = "text";

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    @SerializedName("label")
    String label;

    @SerializedName("personalizationAttributeValueId")
    private String id;

    @SerializedName("position")
    private String position;

    @SerializedName("price")
    private String price;

    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("display")
    private boolean display;

    /**
     * Sets only value and id; label, name, type and price stay null and both flags stay false.
     */
    public PersonalizationAttribute(String value, String id) {
        this.value = value;
        this.id = id;
    }

    /**
     * The name argument goes into label only, so the name field stays null.
     */
    public PersonalizationAttribute(String name, String id, String value) {
        this.label = name;
        this.id = id;
        this.value = value;
    }

    /**
     * Stores the name as both name and label, fixes the type to text and sets display to true.
     */
    public PersonalizationAttribute(String name, String id, String value, String position, boolean mandatory) {
        this.id = id;
        this.label = name;
        this.name=name;
        this.value = value;
        this.position = position;
        this.type = TEXT_TYPE;
        this.mandatory = mandatory;
        this.display = true;
    }

    public String getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Builds a new PriceFactory on each call; a null price yields an InvalidPrice with empty text.
     */
    public Price getPrice() {
        return new PriceFactory().getPrice(price);
    }
}
