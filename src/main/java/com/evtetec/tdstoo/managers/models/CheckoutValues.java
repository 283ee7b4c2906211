/*
 * Holds the context of one checkout analytics event and turns it into a map of string tracking
 * options. The constructor first injects GetVppaHashedProductId through the application component.
 * getOptions then adds the checkout type and an optional link category. getDiscountOptions derives
 * basket, coupon and discount entries from the basket and shipment through AnalyticsUtils, passing
 * the injected object along. Instances are built by CheckoutValuesBuilder.
 */
package com.evtetec.tdstoo.managers.models;

import android.text.TextUtils;
import android.util.Pair;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket;
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiShipment;

import analytics.AnalyticsUtils;

import app.checkout2.GetVppaHashedProductId;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.jsoup.internal.StringUtil;

public class CheckoutValues {
    private String name;
    private String contentType;
    private String siteSection;
    private String linkCategory;
    private String type;
    private OcapiBasket ocapiBasket;
    private OcapiShipment ocapiShipment;
    private boolean scCheckout;

    @Inject
    GetVppaHashedProductId getHashedProductId;

    /**
     * Same as the two-argument form with isAddGCCToOption set to false.
     */
    public Map<String, String> getOptions(boolean isLogged) {
        return getOptions(isLogged,false);
    }

    public Map<String, String> getOptions(boolean isLogged, boolean isAddGCCToOption) {
        HashMap<String, String> result = new HashMap<>();

        result.put("checkout.type", isLogged ? "LoggedIn" : "Guest");

        // The check is null-safe on type. The link category is added only for trackAction events
        // with a non-empty category; for example, type trackState gives no link.category key.
        if ("trackAction".equals(type) && !TextUtils.isEmpty(getLinkCategory())) {
            result.put("link.category", getLinkCategory());
        }
        
        HashMap<String, String> discountOptions = getDiscountOptions(isAddGCCToOption);
        // These entries are added last, so a discount key equal to checkout.type or link.category
        // would replace the earlier value.
        result.putAll(discountOptions);

        return result;
    }

    public CheckoutValues(String name, String contentType, String siteSection, String linkCategory, String type, OcapiBasket ocapiBasket, OcapiShipment ocapiShipment, boolean scCheckout) {
        // Runs before the fields are set, so getHashedProductId is filled before any getOptions
        // call; it requires the application component to exist already.
        AndroidApplication.Companion.getApplicationComponent().inject(this);
        this.name = name;
        this.contentType = contentType;
        this.siteSection = siteSection;
        this.linkCategory = linkCategory;
        this.type = type;
        this.ocapiBasket = ocapiBasket;
        this.ocapiShipment = ocapiShipment;
        this.scCheckout = scCheckout;
    }

    private HashMap<String, String> getDiscountOptions(boolean isAddGCCToOption) {
        HashMap<String, String> discountOptions = new HashMap<>();

        OcapiBasket ocapiBasket = getOcapiBasket();
        // Without a basket the map stays empty, so getOptions yields only checkout.type and
        // possibly link.category.
        if (ocapiBasket != null) {
            Pair<Integer, Set<String>> appliedCoupons =  AnalyticsUtils.getAppliedPromotions(ocapiBasket);

            discountOptions.putAll(AnalyticsUtils.buildBasketMapDefault(ocapiBasket.getBasketItems(), getOcapiShipment(), true, getHashedProductId, isAddGCCToOption));
            // These keys are put after the basket map, so they replace any same-named entries it
            // produced. A coupon set of A and B becomes A,B, in the set's iteration order.
            discountOptions.put("discount.code", StringUtil.join(appliedCoupons.second, ","));
            discountOptions.put("discount.number", String.valueOf(appliedCoupons.first));
            discountOptions.put("discount.amount", ocapiBasket.getPositiveBasketDiscount().value());
            discountOptions.put("s.list2", AnalyticsUtils.buildPromoString(appliedCoupons.second));
            if(isScCheckout()){
                discountOptions.put("scCheckout", "checkoutEvent");
            }
        }

        return discountOptions;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLinkCategory() {
        return linkCategory;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public OcapiBasket getOcapiBasket() {
        return ocapiBasket;
    }

    public OcapiShipment getOcapiShipment() {
        return ocapiShipment;
    }

    public String getSiteSection() {
        return siteSection;
    }

    public String getType() {
        return type;
    }

    public boolean isScCheckout() {
        return scCheckout;
    }
}
