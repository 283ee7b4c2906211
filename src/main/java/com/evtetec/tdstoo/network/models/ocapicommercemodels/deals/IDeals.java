/*
 * Common view of promotions and coupons, used by PromotionViewModel's lookups.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.deals;

public interface IDeals {

    String getId();

    String getInvalidId();

    String getCode();

    Boolean wasApplied();

    CouponStatus getStatus();

}
