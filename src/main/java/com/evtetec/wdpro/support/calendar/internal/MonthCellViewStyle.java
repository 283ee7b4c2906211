/*
 * Holds how one month cell looks and behaves: text appearances for the normal and selected states,
 * a background and selection color, visibility, interaction and header flags, and the category,
 * price and accessibility strings. Instances come only from the nested Builder, which starts from
 * a visible, enabled, selectable and focusable date. MonthCellView reads these values while
 * binding, and MonthCellStyleFactory uses instances as map keys. Because equals and hashCode are
 * not overridden, two styles with identical values are still different keys.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.graphics.Color;
import android.text.SpannableString;

import com.evtetec.wdpro.support.R;

public class MonthCellViewStyle {
    /**
     * Text appearance used when the cell is not selected; selectedFontStyle replaces it when the
     * cell is selected.
     */
    private final int fontStyle;

    private final int selectedFontStyle;

    /**
     * MonthCellView.stylize treats this as a color when DisneyCalendarUtils.isColorResource
     * accepts it, and otherwise as a drawable resource id.
     */
    private final int background;

    private final boolean isVisible;

    private final boolean isEnabled;

    private final boolean isSelectable;

    private final boolean isFocusable;

    /**
     * Header cells are kept out of accessibility, and MonthCellView never sets their selected,
     * focusable or clickable state.
     */
    private final boolean isHeader;

    private final String categoryName;

    private final String priceValue;

    private final SpannableString legendFormattedPrice;

    private final String accessibilityFormattedPrice;

    private final String accessibilitySuffix;

    /**
     * With a color background, true fills the selected cell with selectionColor inside a white
     * border. False keeps the default fill and draws selectionColor only as the border.
     */
    private final boolean isSelectionFilled;

    private final int selectionColor;


    public int getFontStyle() {
        return fontStyle;
    }

    public int getSelectedFontStyle() {
        return selectedFontStyle;
    }

    public int getBackground() {
        return background;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public boolean isFocusable() {
        return isFocusable;
    }

    public boolean isHeader(){
        return isHeader;
    }

    public boolean isSelectionFilled() {
        return isSelectionFilled;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public SpannableString getLegendFormattedPrice() { return legendFormattedPrice; }

    public String getAccessibilityFormattedPrice() { return accessibilityFormattedPrice; }

    public String getAccessibilitySuffix() {
        return accessibilitySuffix;
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    /**
     * Copies each Builder field once, so reassigning Builder fields afterwards does not change
     * styles already built.
     */
    private MonthCellViewStyle(Builder builder) {
        this.fontStyle = builder.fontStyle;
        this.selectedFontStyle = builder.selectedFontStyle;
        this.isVisible = builder.isVisible;
        this.isEnabled = builder.isEnabled;
        this.isSelectable = builder.isSelectable;
        this.isFocusable = builder.isFocusable;
        this.isHeader = builder.isHeader;
        this.categoryName = builder.categoryName;
        this.priceValue = builder.value;
        this.legendFormattedPrice = builder.legendFormattedPrice;
        this.accessibilityFormattedPrice = builder.accessibilityFormattedPrice;
        this.accessibilitySuffix = builder.accessibilitySuffix;
        this.background = builder.background;
        this.selectionColor = builder.selectionColor;
        this.isSelectionFilled = builder.isSelectionFilled;
    }


    /**
     * Fields left unset keep these defaults: a visible, enabled, selectable and focusable
     * non-header date. It uses the regular and selected date text styles, a white background and
     * the calendar selection color, and shows selection as a border. All strings stay null.
     */
    public static class Builder {

        /**
         * This field is public, so it can also be assigned directly without calling
         * selectionColor.
         */
        public int selectionColor = R.color.calendar_selection_background;

        private int fontStyle = R.style.CalendarDate;

        private int selectedFontStyle = R.style.CalendarMonthSelectedDate;

        private int background = Color.WHITE;

        private boolean isVisible = true;

        private boolean isSelectable = true;

        private boolean isFocusable = true;

        private boolean isHeader = false;

        private boolean isEnabled = true;

        private boolean isSelectionFilled;

        private String categoryName;

        private String value;

        private SpannableString legendFormattedPrice;

        private String accessibilityFormattedPrice;

        private String accessibilitySuffix;


        public Builder fontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public Builder selectedFontStyle(int fontStyle) {
            this.selectedFontStyle = fontStyle;
            return this;
        }

        public Builder background(int background) {
            this.background = background;
            return this;
        }

        public Builder visible(boolean visible) {
            this.isVisible = visible;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.isEnabled = enabled;
            return this;
        }

        public Builder selectable(boolean selectable) {
            this.isSelectable = selectable;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.isFocusable = focusable;
            return this;
        }

        public Builder header(boolean header) {
            this.isHeader = header;
            return this;
        }

        public Builder categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;

        }
        public Builder legendFormattedPrice(SpannableString legendFormattedPrice) {
            this.legendFormattedPrice = legendFormattedPrice;
            return this;

        }
        public Builder accessibilityFormattedPrice(String accessibilityFormattedPrice) {
            this.accessibilityFormattedPrice = accessibilityFormattedPrice;
            return this;

        }

        public Builder accessibilitySuffix(String accessibilitySuffix) {
            this.accessibilitySuffix = accessibilitySuffix;
            return this;
        }

        public Builder isSelectionFilled(boolean isSelectionFilled) {
            this.isSelectionFilled = isSelectionFilled;
            return this;
        }

        public Builder selectionColor(int selectionColor) {
            this.selectionColor = selectionColor;
            return this;
        }

        /**
         * Each call returns a new instance, so one Builder can produce several styles that differ
         * only in the fields changed between calls.
         */
        public MonthCellViewStyle build() {
            return new MonthCellViewStyle(this);
        }
    }
}
