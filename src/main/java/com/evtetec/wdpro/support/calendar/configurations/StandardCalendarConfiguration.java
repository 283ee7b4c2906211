/*
 * Builds the standard calendar configuration with one selectable default category over the
 * builder's date range, plus optional non-selectable categories. Fluent methods switch on day and
 * toggle modes and set a header label. Build fills in a fallback adapter and appends the default
 * category last.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.google.common.collect.Lists;

import java.util.List;

public final class StandardCalendarConfiguration extends DefaultCalendarConfiguration {

  private StandardCalendarConfiguration(Builder builder) {
    super(builder);
  }

  public static final class Builder extends BaseBuilder<Builder> {

    @Override
    public StandardCalendarConfiguration build() {
      CalendarCategoryInformation information = new CalendarCategoryInformation.Builder().build();

      // The default category uses the standard date font with a filled selection and empty
      // information.
      defaultCalendarCategory = new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(R.style.CalendarDate)
          .selectionFilled(true)
          .calendarCategoryInformation(information)
          .build();

      // Without a caller adapter, the fallback maps the default category's information to one
      // range from startDate to endDate and any other information to an empty list.
      if (adapter == null) {
        adapter = new CalendarCategoryAdapter() {
          @Override
          public List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation information) {
            if (information.equals(defaultCalendarCategory.getCalendarCategoryInformation())) {
              return Lists.newArrayList(new DateRange(startDate, endDate));
            }
            return Lists.newArrayList();
          }
        };
      }

      calendarCategoryList.add(defaultCalendarCategory);

      return new StandardCalendarConfiguration(this);
    }

    /**
     * These mode flags can only be switched on; no method here sets them back to false.
     */
    public Builder dayModeOn() {
      dayModeOn = true;
      return this;
    }

    public Builder mainHeaderLabel(String mainHeaderLabel) {
      this.mainHeaderLabel = mainHeaderLabel;
      return this;
    }

    /**
     * Categories added here come before the default in the list, since build appends the default
     * afterwards.
     */
    public Builder nonSelectableCategoryDetail(CalendarCategoryInformation information) {
      calendarCategoryList.add(new CalendarCategory.Builder()
          .boxBackground(-1)
          .fontStyle(R.style.CalendarDisabledDate)
          .selectable(false)
          .calendarCategoryInformation(information)
          .build());
      return this;
    }

    public Builder toggleModeOn() {
      toggleModeOn = true;
      return this;
    }
  }
}
