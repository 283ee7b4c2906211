package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

/**
 * Contains all the configurable attributes needed to customize a Book Dining Calendar.
 */
public final class BookDiningCalendarConfiguration extends DefaultCalendarConfiguration {

    /**
     * The legend is always shown for this calendar. This runs after super, so it overrides the
     * builder's showLegend value.
     */
    private BookDiningCalendarConfiguration(final Builder builder) {
        super(builder);
        showLegend = true;
    }

    /**
     * The builder object for the {@link BookDiningCalendarConfiguration}.
     */
    public static final class Builder extends BaseBuilder<Builder> {

        @Override
        public BookDiningCalendarConfiguration build() {
            return new BookDiningCalendarConfiguration(this);
        }

        /**
         * Sets the "Close" category details to be displayed on the calendar for the dates of a desired category
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder closeCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // Closed dates become the default category and are also appended to the list. Calling
            // this twice replaces the default but leaves two entries in the list.
            defaultCalendarCategory = new CalendarCategory.Builder()
                    .boxBackground(R.drawable.unavailable)
                    .fontStyle(R.style.TWDCFont_Light_B2_D)
                    .selectable(false)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build();
            calendarCategoryList.add(defaultCalendarCategory);
            return this;
        }

        /**
         * Sets the "Open" category details to be displayed on the calendar for the dates of a desired category.
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder openCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // This does not call selectable(false), so open dates keep the category builder's own
            // selectable setting. It adds a bold style for the selected date.
            calendarCategoryList.add(new CalendarCategory.Builder()
                    .boxBackground(R.color.snowball_background_blue)
                    .fontStyle(R.style.TWDCFont_Light_B2_D)
                    .selectedFontStyle(R.style.TWDCFont_Light_B2_D_Bold)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build());
            return this;
        }
    }
}
