/*
 * Collects the fixed event fields in the constructor and the optional ones through chained with
 * methods; build then combines them with a basket into a CheckoutValues. Optional fields left
 * unset reach CheckoutValues as null or false.
 */
package com.evtetec.tdstoo.managers.models;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShipment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CheckoutValuesBuilder {

    /**
     * Kept only in source, so the annotation adds no runtime check on type.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ActionType {
    }

    private String name;
    private String contentType;
    private String siteSection;
    private String linkCategory;
    private @ActionType
    String type;
    private OcapiShipment ocapiShipment;
    private boolean scCheckout;

    public CheckoutValuesBuilder(String name, String contentType, String siteSection, @ActionType String type) {
        this.name = name;
        this.contentType = contentType;
        this.siteSection = siteSection;
        this.type = type;
    }

    /**
     * Each call creates a new CheckoutValues, and with it a new injection, so one builder can
     * serve several baskets.
     */
    public CheckoutValues build(OcapiBasket ocapiBasket) {
        return new CheckoutValues(name, contentType, siteSection, linkCategory, type, ocapiBasket, ocapiShipment, scCheckout);
    }

    public CheckoutValuesBuilder withLinkCategory(String linkCategory) {
        this.linkCategory = linkCategory;
        return this;
    }

    public CheckoutValuesBuilder withOcapiShipment(OcapiShipment ocapiShipment) {
        this.ocapiShipment = ocapiShipment;
        return this;
    }

    public CheckoutValuesBuilder withScCheckout() {
        scCheckout = true;
        return this;
    }
}
