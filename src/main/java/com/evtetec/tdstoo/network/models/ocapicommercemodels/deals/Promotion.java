/*
 * Promotion deal that always reports itself as applied, with status APPLIED and an empty invalid
 * id. Equality and hashing use promotionId only, so two promotions with the same id but different
 * codes are equal.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.deals;

public class Promotion implements IDeals {
    private String promotionId;
    private String promotionCode;

    public Promotion(String promotionId, String promotionCode) {
        this.promotionId = promotionId;
        this.promotionCode = promotionCode;
    }

    @Override
    public String getId() {
        return promotionId;
    }

    /**
     * Returns the same empty string for every promotion, which is why only coupons are indexed by
     * invalid id.
     */
    @Override
    public String getInvalidId() {
        return "";
    }

    @Override
    public String getCode() {
        return promotionCode;
    }

    @Override
    public Boolean wasApplied() {
        return true;
    }

    @Override
    public CouponStatus getStatus() {
        return CouponStatus.APPLIED;
    }

    @Override
    public String toString() {
        // Returns the promotion id, which can be null.
        return promotionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Promotion promotion = (Promotion) o;

        return promotionId != null ? promotionId.equals(promotion.promotionId) : promotion.promotionId == null;

    }

    @Override
    public int hashCode() {
        return promotionId != null ? promotionId.hashCode() : 0;
    }
}
