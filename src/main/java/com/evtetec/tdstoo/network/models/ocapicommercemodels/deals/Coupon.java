/*
 * Coupon deal holding its id, code, status and invalid id. Equality and hashing use couponId
 * alone, so two coupons with the same id but a different status or code are equal and collide as
 * set or map keys.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.deals;

public class Coupon implements IDeals {
    private String couponId;
    private String couponCode;
    private CouponStatus status;
    private String invalidId;

    public Coupon (String couponId, String couponCode, CouponStatus status, String invalidId) {
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.status = status;
        this.invalidId = invalidId;
    }

    @Override
    public String getId() {
        return couponId;
    }

    @Override
    public String getInvalidId() {
        return invalidId;
    }

    @Override
    public String getCode() {
        return couponCode;
    }

    /**
     * Throws NullPointerException when status is null, because equals is called on the status
     * itself.
     */
    @Override
    public Boolean wasApplied() {
        return status.equals(CouponStatus.APPLIED);
    }

    @Override
    public CouponStatus getStatus() {
        return status;
    }

    /**
     * Returns the invalid id rather than the coupon id, and can return null.
     */
    @Override
    public String toString() {
        return invalidId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Coupon coupon = (Coupon) o;

        return couponId != null ? couponId.equals(coupon.couponId) : coupon.couponId == null;

    }

    @Override
    public int hashCode() {
        return couponId != null ? couponId.hashCode() : 0;
    }
}
