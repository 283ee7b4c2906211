package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

/**This ia specific  configuration for  the Bravo date calendar. */
public final class BravoCalendarConfiguration extends DefaultCalendarConfiguration {

    /**
     * These assignments run after super copies the builder, so they override any main header label
     * or legend setting from the builder. hasMainHeader is still taken from the builder.
     */
    private BravoCalendarConfiguration(final Builder builder){
        super(builder);
        //The calendar shouldn't have any main header.
        mainHeaderLabel = "";
        showLegend = true;
    }

    /**
     * The builder object for the {@link BravoCalendarConfiguration}.
     */
    public static final class Builder extends BaseBuilder<Builder> {

        @Override
        public BravoCalendarConfiguration build() {
            return new BravoCalendarConfiguration(this);
        }

        /**
         * Sets the first category details to be displayed on the calendar for the dates of a desired category.
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder categoryOneInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // A box background of 0 means none was given, so the blue default is used.
            // calendarCategoryInformation must not be null, because its getter is called before
            // the category is built.
            calendarCategoryList.add(new CalendarCategory.Builder()
                    .boxBackground(calendarCategoryInformation.getBoxBackground() == 0 ? R.color.snowball_background_blue : calendarCategoryInformation.getBoxBackground())
                    .selectedFontStyle(R.style.TWDCFont_Light_B2_D_Bold)
                    .fontStyle(R.style.TWDCFont_Light_B2_D)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build());
            return this;
        }


        /**
         * Sets the default category details to be displayed on the calendar for the dates of a desired category.
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder unavailableCategoryInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // Unavailable dates become the default category and are also appended to the list.
            // Calling this again replaces the default and adds a second list entry.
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
         * Sets the second category details to be displayed on the calendar for the dates of a desired category.
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder categoryTwoInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // This uses the same rule as category one: a background of 0 falls back to this
            // category's own default color.
            calendarCategoryList.add(new CalendarCategory.Builder()
                    .boxBackground(calendarCategoryInformation.getBoxBackground() == 0 ? R.color.snowball_inactive_blue : calendarCategoryInformation.getBoxBackground())
                    .selectedFontStyle(R.style.TWDCFont_Light_B2_D_Bold)
                    .fontStyle(R.style.TWDCFont_Light_B2_D)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build());
            return this;
        }

        /**
         * Sets the third category details to be displayed on the calendar for the dates of a desired category.
         *
         * @param calendarCategoryInformation
         * @return this object.
         */
        public Builder categoryThreeInformation(final CalendarCategoryInformation calendarCategoryInformation) {
            // A background of 0 falls back to this category's color. Unlike categories one and
            // two, this one has no selected font style and uses the white text style.
            calendarCategoryList.add(new CalendarCategory.Builder()
                    .boxBackground(calendarCategoryInformation.getBoxBackground() == 0 ? R.color.snowball_active_blue : calendarCategoryInformation.getBoxBackground())
                    .fontStyle(R.style.TWDCFont_Light_B2_W)
                    .calendarCategoryInformation(calendarCategoryInformation)
                    .build());
            return this;
        }

        /**
         * Sets the text information that must be shown at the end of the calendar.
         *
         * @param title       text for the title.
         * @param description the description of the end of the calendar.
         * @return this object.
         */
        public Builder endOfCalendarOn(final String title, final String description) {
            // The end-of-calendar message is on only when both the title and the description are
            // non-null and non-empty. Setting just one of them leaves it off.
            endOfCalendarTitle = title;
            endOfCalendarDescription = description;
            return this;
        }

        public Builder legendNote(final String legendNote){
            this.legendNote = legendNote;
            return this;
        }

        public Builder legendStyleId(final int legendStyleId) {
            this.legendStyleId = legendStyleId;
            return this;
        }

    }

}
