/*
 * Builds a calendar configuration in which every category added through this builder is
 * non-selectable and the legend is always shown. Each category method creates a CalendarCategory
 * with a fixed background and font style and appends it to the inherited category list, so legend
 * order follows call order. Three of the methods also make their category the default, so the last
 * of those calls decides the default. build() hands the builder to the base constructor, which
 * copies its fields.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

/**
 * Contains all the configurable attributes needed to customize a Blockout date calendar
 */
public final class BlockoutCalendarConfiguration extends DefaultCalendarConfiguration {

    /**
     * showLegend is overwritten after the base constructor has copied the builder, so calling
     * showLegend(false) on the builder has no effect for this calendar.
     */
    private BlockoutCalendarConfiguration(final Builder builder) {
        super(builder);
        showLegend = true;
    }

    /**
     * The builder object for the {@link BlockoutCalendarConfiguration}.
     */
    public static final class Builder extends BaseBuilder<Builder> {

        @Override
        public BlockoutCalendarConfiguration build() {
            return new BlockoutCalendarConfiguration(this);
        }

        /**
         * Sets the "Close" category details to be displayed on the calendar for the dates of a desired category
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder closeCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // Only appended to the list; unlike the other category methods, this one leaves
            // defaultCalendarCategory unchanged.
            calendarCategoryList.add(new CalendarCategory.Builder()
                    .boxBackground(R.color.snowball_default_grey)
                    .fontStyle(R.style.TWDCFont_Light_B2_W)
                    .selectable(false)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build());
            return this;
        }

        /**
         * The same instance is stored as the default and also appended, so it shows in the
         * category list too. For example, calling goodToGo and then requireReservation makes the
         * reservation category the default, while both stay in the list.
         */
        public Builder goodToGoCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            defaultCalendarCategory = new CalendarCategory.Builder()
                    .boxBackground(R.color.snowball_good_to_go_green)
                    .fontStyle(R.style.TWDCFont_Light_B2_W)
                    .selectable(false)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build();
            calendarCategoryList.add(defaultCalendarCategory);
            return this;
        }

        /**
         * The base constructor copies this builder field into the configuration's legendStyle
         * field.
         */
        public Builder legendStyleId(int legendStyleId) {
            this.legendStyleId = legendStyleId;
            return this;
        }

        /**
         * Replaces the base builder's default of 2 legend items per line.
         */
        public Builder maxLegendsPerLine(int maxLegendsPerLine) {
            this.maxLegendsPerLine = maxLegendsPerLine;
            return this;
        }

        public Builder requireReservationCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            defaultCalendarCategory = new CalendarCategory.Builder()
                    .selectable(false)
                    .boxBackground(R.color.button_tap_bkg_dark_theme)
                    .fontStyle(R.style.TWDCFont_Light_B2_W)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build();
            calendarCategoryList.add(defaultCalendarCategory);
            return this;
        }

        /**
         * Unlike the sibling methods, this one passes a drawable resource rather than a color as
         * the box background.
         */
        public Builder reservationUnavailableCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            defaultCalendarCategory = new CalendarCategory.Builder()
                    .selectable(false)
                    .boxBackground(R.drawable.reservation_unavailable_background_color)
                    .fontStyle(R.style.TWDCFont_Light_B2_W)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build();
            calendarCategoryList.add(defaultCalendarCategory);
            return this;
        }

    }
}
