/*
 * Coupon outcome codes. Each constant carries the same string as its SerializedName, which Gson
 * uses for JSON mapping, while get resolves a raw string to its constant through a map built once
 * when the enum loads. Keeping the constructor string equal to the annotation keeps get and Gson
 * resolving the same text to the same constant.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.deals;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CouponStatus {
    @SerializedName("coupon_code_already_in_basket")
    COUPON_CODE_ALREADY_IN_BASKET("coupon_code_already_in_basket"),
    @SerializedName("coupon_code_already_redeemed")
    COUPON_CODE_ALREADY_REDEEMED("coupon_code_already_redeemed"),
    @SerializedName("coupon_code_unknown")
    COUPON_CODE_UNKNOWN("coupon_code_unknown"),
    @SerializedName("coupon_disabled")
    COUPON_DISABLED("coupon_disabled"),
    @SerializedName("redemption_limit_exceeded")
    REDEMPTION_LIMIT_EXCEEDED("redemption_limit_exceeded"),
    @SerializedName("customer_redemption_limit_exceeded")
    CUSTOMER_REDEMPTION_LIMIT_EXCEEDED("customer_redemption_limit_exceeded"),
    @SerializedName("timeframe_redemption_limit_exceeded")
    TIME_FRAME_REDEMPTION_LIMIT_EXCEEDED("timeframe_redemption_limit_exceeded"),
    @SerializedName("no_active_promotion")
    NO_ACTIVE_PROMOTION("no_active_promotion"),
    @SerializedName("coupon_already_in_basket")
    COUPON_ALREADY_IN_BASKET("coupon_already_in_basket"),
    @SerializedName("no_applicable_promotion")
    NO_APPLICABLE_PROMOTION("no_applicable_promotion"),
    @SerializedName("applied")
    APPLIED("applied"),
    @SerializedName("adhoc")
    AD_HOC("adhoc");

    private String status;
    private static final Map<String, CouponStatus> ENUM_MAP;

    CouponStatus(String status) {
        this.status = status;
    }

    static {
        // The static block runs after all constants are created, so values() is complete here;
        // wrapping the map as unmodifiable means callers cannot change it.
        Map<String, CouponStatus> map = new ConcurrentHashMap<>();
        for (CouponStatus couponStatus : CouponStatus.values()) {
            map.put(couponStatus.status, couponStatus);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * Returns null for a string that matches no constant, such as get("expired"); get(null) throws
     * NullPointerException, because ConcurrentHashMap rejects null keys.
     */
    public static CouponStatus get(String status) {
        return ENUM_MAP.get(status);
    }
}
