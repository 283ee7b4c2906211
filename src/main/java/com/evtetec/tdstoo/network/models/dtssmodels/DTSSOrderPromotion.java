/*
 * Serializable holder for one order promotion: coupon code and item id, the basket and order it
 * belongs to, a CouponStatus, several display texts and eligibility flags. Every field has a
 * getter. orderId, promotionName, promotionType and the three eligibility fields have no setter,
 * so code outside the class cannot assign them directly. isCodeAvailableInPromoDescription does
 * not use the stored state and only inspects the text it is given.
 */
package com.evtetec.tdstoo.network.models.dtssmodels;

import android.text.TextUtils;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.deals.CouponStatus;

import java.io.Serializable;

/**
 * Field model object for OrderPromotion in DTSS
 */

@SuppressWarnings("unused")
public class DTSSOrderPromotion implements Serializable {

    private String couponCode;
    private String couponItemId;
    private String basketId;
    /**
     * Primitive, so it reads 0 until assigned.
     */
    private long orderId;
    private CouponStatus statusCode;
    private String promotionId;
    private String promotionName;
    private String promotionType;
    private String promotionDetails;
    private String promotionInstructions;
    private String promotionModalTitle;
    private String shortDescription;
    private String longDescription;
    /**
     * Primitive booleans, so both eligibilityApplied and eligibilityEditable read false until
     * assigned.
     */
    private boolean eligibilityApplied;
    private String eligibilityMessage;
    private boolean eligibilityEditable;

    public String getBasketId() {
        return basketId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponItemId() {
        return couponItemId;
    }

    public String getEligibilityMessage() {
        return eligibilityMessage;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPromotionDetails() {
        return promotionDetails;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionInstructions() {
        return promotionInstructions;
    }

    public String getPromotionModalTitle() { return promotionModalTitle; }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * May be null when no status was set, since CouponStatus is a reference type.
     */
    public CouponStatus getStatusCode() {
        return statusCode;
    }

    public boolean isEligibilityApplied() {
        return eligibilityApplied;
    }

    public boolean isEligibilityEditable() {
        return eligibilityEditable;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponItemId(String couponItemId) {
        this.couponItemId = couponItemId;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setPromotionDetails(String promotionDetails) {
        this.promotionDetails = promotionDetails;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionInstructions(String promotionInstructions) {
        this.promotionInstructions = promotionInstructions;
    }

    public void setPromotionModalTitle(String promotionModalTitle) {
        this.promotionModalTitle = promotionModalTitle;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatusCode(CouponStatus statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Tests the argument, not any field, for the exact, case-sensitive marker "CODE:", and null or
     * empty input gives false. For example "Save 20% CODE: SPRING" returns true, while "code:
     * spring" returns false. The result is a boxed Boolean but is never null.
     */
    public Boolean isCodeAvailableInPromoDescription(String promotionDescription) {

        if (!TextUtils.isEmpty(promotionDescription)) {
            return promotionDescription.contains("CODE:");
        } else {
            return false;
        }
    }

}
