/*
 * The outer class has no fields of its own; the nested static class carries a discount range as
 * two strings.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * A discount of a facility.
 */
public class FacilityDiscount implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Discount range, as the "min-max" text gives it. */
    public static class FacilityDiscountPercentage implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Both bounds are final and string-typed, fixed at construction and returned as given, so
         * a caller needing numbers must parse them.
         */
        private final String minDiscount;
        private final String maxDiscount;

        public FacilityDiscountPercentage(String minDiscount, String maxDiscount) {
            this.minDiscount = minDiscount;
            this.maxDiscount = maxDiscount;
        }

        public String getMinDiscount() {
            return minDiscount;
        }

        public String getMaxDiscount() {
            return maxDiscount;
        }
    }
}
