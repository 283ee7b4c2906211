/*
 * Holds the visual options for calendar cells: selectability, selection fill and colour, font
 * styles and box background, together with the category information. Instances are made only
 * through Builder, whose fields carry the defaults. build() copies them into a new object that has
 * no setters. Building fails if no category information was given.
 */
package com.evtetec.wdpro.support.calendar.model;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Preconditions;

/**
 *
 * Options to control the calendar-cell visual properties.
 *
 */
public final class CalendarCategory {

    private boolean selectable;
    private boolean selectionFilled;

    private int boxBackground;
    private int fontStyle;
    private int selectedFontStyle;
    private int selectionColor;
    private CalendarCategoryInformation calendarCategoryInformation;

    /**
     * Unreachable from outside; every instance comes from the Builder constructor.
     */
    private CalendarCategory() {
    }

    private CalendarCategory(Builder builder) {
        // Guava checkNotNull throws NullPointerException when calendarCategoryInformation was
        // never set on the builder.
        Preconditions.checkNotNull(builder.calendarCategoryInformation);

        calendarCategoryInformation = builder.calendarCategoryInformation;
        boxBackground = builder.boxBackground;
        fontStyle = builder.fontStyle;
        // -1 means use the normal font style. Because the builder's default is a real style, this
        // applies only when a caller passes -1 explicitly. Example: fontStyle(X) with
        // selectedFontStyle(-1) yields X for both.
        if (builder.selectedFontStyle == -1) {
            selectedFontStyle = builder.fontStyle;
        } else {
            selectedFontStyle = builder.selectedFontStyle;
        }
        selectable = builder.selectable;
        selectionColor = builder.selectionColor;
        selectionFilled = builder.selectionFilled;
    }

    public int getBoxBackground() {
        return boxBackground;
    }

    public CalendarCategoryInformation getCalendarCategoryInformation() {
        return calendarCategoryInformation;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public int getSelectedFontStyle() {
        return selectedFontStyle;
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelectionFilled() {
        return selectionFilled;
    }

    /**
     * A builder can be reused; each build() makes a new instance from its current values.
     */
    public static final class Builder {

        private CalendarCategoryInformation calendarCategoryInformation;
        /**
         * -1 marks boxBackground and fontStyle as not set; the selected-style fallback can
         * therefore also end up as -1.
         */
        private int boxBackground = -1;
        private int fontStyle = -1;
        private int selectedFontStyle = R.style.CalendarMonthSelectedDate;
        private boolean selectable = true;
        private int selectionColor = R.color.calendar_selection_background;
        private boolean selectionFilled = false;

        public Builder() {
        }

        public Builder boxBackground(int value) {
            this.boxBackground = value;
            return this;
        }

        public CalendarCategory build() {
            return new CalendarCategory(this);
        }

        public Builder calendarCategoryInformation(CalendarCategoryInformation value) {
            this.calendarCategoryInformation = value;
            return this;
        }

        public Builder selectable(boolean value) {
            this.selectable = value;
            return this;
        }

        public Builder fontStyle(int value) {
            this.fontStyle = value;
            return this;
        }

        public Builder selectedFontStyle(int value) {
            this.selectedFontStyle = value;
            return this;
        }

        public Builder selectionFilled(boolean value) {
            this.selectionFilled = value;
            return this;
        }

        public Builder selectionColor(int value) {
            this.selectionColor = value;
            return this;
        }

    }
}
