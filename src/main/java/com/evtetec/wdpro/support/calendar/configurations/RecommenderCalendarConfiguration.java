/*
 * Builds a calendar configuration with fixed recommender styles for the date cells and for the
 * month and year headers. Build creates one selectable default category and supplies a fallback
 * adapter when none was set. It then appends the default after any non-selectable categories added
 * earlier through nonSelectableCategoryDetail.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.google.common.collect.Lists;

import java.util.List;

public final class RecommenderCalendarConfiguration extends DefaultCalendarConfiguration {

  private RecommenderCalendarConfiguration(Builder builder) {
    super(builder);
  }

  /**
   * Month and year headers both return this one style resource.
   */
  @Override
  public int getMonthHeaderStyle() {
    return R.style.RecommenderCalendarMonthYearHeader;
  }

  @Override
  public int getYearHeaderStyle() {
    return R.style.RecommenderCalendarMonthYearHeader;
  }

  public static final class Builder extends BaseBuilder<Builder> {

    @Override
    public RecommenderCalendarConfiguration build() {
      // Information built with no fields set; the fallback adapter matches categories against it
      // with equals.
      CalendarCategoryInformation information = new CalendarCategoryInformation.Builder().build();

      defaultCalendarCategory = new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(R.style.CalendarDateRecommender)
          .selectedFontStyle(R.style.CalendarDateRecommenderSelected)
          .selectionFilled(true)
          .selectionColor(R.color.hyperion_violet_700)
          .calendarCategoryInformation(information)
          .build();

      // A caller-supplied adapter is kept; otherwise every date from startDate to endDate falls in
      // the default category, and any other category gets an empty list.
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
      return new RecommenderCalendarConfiguration(this);
    }

    /**
     * Each call adds another non-selectable category ahead of the default, which build appends
     * last; for example, two calls followed by build give detail, detail, default.
     */
    public Builder nonSelectableCategoryDetail(CalendarCategoryInformation information) {
      calendarCategoryList.add(new CalendarCategory.Builder()
          .boxBackground(-1)
          .fontStyle(R.style.CalendarDateRecommenderDisabled)
          .selectable(false)
          .calendarCategoryInformation(information)
          .build());
      return this;
    }
  }
}
