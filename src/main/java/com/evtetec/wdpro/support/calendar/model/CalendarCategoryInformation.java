/*
 * Describes one calendar price category: a name, a price, legend and accessibility text, and a
 * legend background. Equality and hashCode use only the name and the price. Two objects that
 * differ just in text or background therefore count as the same key in sets and maps. The text
 * getters fall back step by step: accessibility text, then legend text, then price, then null.
 */
package com.evtetec.wdpro.support.calendar.model;

import android.text.SpannableString;

import java.util.Objects;

public final class CalendarCategoryInformation {

    private String categoryName;
    private String priceValue;
    private SpannableString legendFormattedPrice;
    private String accessibilityFormattedPrice;
    private String accessibilitySuffix;

    private int boxBackground;

    /**
     * Unused by the shown code; instances come from the Builder constructor.
     */
    private CalendarCategoryInformation() {
    }

    private CalendarCategoryInformation(Builder builder) {
        categoryName = builder.categoryName;
        priceValue = builder.priceValue;
        legendFormattedPrice = builder.legendFormattedPrice;
        accessibilityFormattedPrice = builder.accessibilityFormattedPrice;
        accessibilitySuffix = builder.accessibilitySuffix;
        boxBackground = builder.boxBackground;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // The class is final, so this accepts only CalendarCategoryInformation objects, and it
        // also rejects null.
        if (!(obj instanceof CalendarCategoryInformation)) {
            return false;
        }

        CalendarCategoryInformation otherProps = (CalendarCategoryInformation) obj;
        // A null name or price matches only a null value on the other object. Legend text,
        // accessibility text and background are not compared.
        return Objects.equals(categoryName, otherProps.categoryName) &&
                Objects.equals(priceValue, otherProps.priceValue);
    }

    /**
     * Example: with no accessibility text and no legend text but a price of "120", this returns
     * "120" through getLegendFormattedPrice.
     */
    public String getAccessibilityFormattedPrice() {
        if (accessibilityFormattedPrice != null) {
            return accessibilityFormattedPrice;
        } else {
            SpannableString legendText = getLegendFormattedPrice();
            if (legendText != null) {
                return legendText.toString();
            } else {
                return null;
            }
        }
    }

    public String getAccessibilitySuffix() {
        return accessibilitySuffix;
    }

    public int getBoxBackground() {
        return boxBackground;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Builds a fresh SpannableString from priceValue on every call when no legend text was set;
     * the result is not stored.
     */
    public SpannableString getLegendFormattedPrice() {
        if (legendFormattedPrice != null) {
            return legendFormattedPrice;
        } else if (priceValue != null) {
            return new SpannableString(priceValue);
        } else {
            return null;
        }
    }

    public String getPriceValue() {
        return priceValue;
    }


    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects always share a hash code.
        return Objects.hash(categoryName, priceValue);
    }

    /**
     * Every field starts as null or 0; nothing is required, and build() never fails.
     */
    public static class Builder {

        private String categoryName;

        private String priceValue;

        private SpannableString legendFormattedPrice;

        private int boxBackground;

        private String accessibilityFormattedPrice;

        private String accessibilitySuffix;

        public Builder accessibilityFormattedPrice(String value) {
            accessibilityFormattedPrice = value;
            return this;
        }

        public Builder accessibilitySuffix(String value) {
            accessibilitySuffix = value;
            return this;
        }

        public CalendarCategoryInformation build() {
            return new CalendarCategoryInformation(this);
        }

        public Builder categoryName(String value) {
            categoryName = value;
            return this;
        }

        public Builder legendFormattedPrice(SpannableString value) {
            legendFormattedPrice = value;
            return this;
        }

        public Builder priceValue(String value) {
            priceValue = value;
            return this;
        }

        /**
         * Sets the same boxBackground field that getBoxBackground returns.
         */
        public Builder withLegendBackground(int value) {
            boxBackground = value;
            return this;
        }

    }
}
