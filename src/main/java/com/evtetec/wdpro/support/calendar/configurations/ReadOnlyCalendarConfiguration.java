/*
 * Builds a read-only calendar configuration in which neither created category can be selected. The
 * builder collects settings in inherited BaseBuilder fields. Build requires both style resources,
 * sets the disabled-date style from the not-available style, and appends an available category,
 * used as the default, followed by a not-available one. The two categories differ only in font and
 * name, so the style resources alone tell available dates from unavailable ones visually.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import com.evtetec.wdpro.support.calendar.internal.DayViewHolder;
import com.evtetec.wdpro.support.calendar.internal.MonthCellViewStyle;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

public class ReadOnlyCalendarConfiguration extends DefaultCalendarConfiguration {

  /**
   * Names stored in the information of the two categories that build creates.
   */
  public static final String AVAILABLE_CATEGORY = "AVAILABLE_CATEGORY";
  public static final String NOT_AVAILABLE_CATEGORY = "NOT_AVAILABLE_CATEGORY";

  private ReadOnlyCalendarConfiguration(Builder builder) {
    super(builder);
  }

  public static final class Builder extends BaseBuilder<Builder> {

    /**
     * Font style resource ids; build refuses zero or negative values, and zero is what an unset
     * field holds.
     */
    private int availableStyle;
    private int notAvailableStyle;

    /**
     * Lazily creates the decoration list and then appends, so several calls keep every decoration
     * in call order.
     */
    public Builder addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
      if (itemDecorations == null) {
        itemDecorations = Lists.newArrayList();
      }
      itemDecorations.add(itemDecoration);
      return this;
    }

    public Builder withAccessibilityCategoryNameEnabled(boolean accessibilityCategoryNameEnabled) {
      this.accessibilityCategoryNameEnabled = accessibilityCategoryNameEnabled;
      return this;
    }

    public Builder withAccessibleDateFormatResId(int accessibleDateFormatId) {
      this.accessibleDateFormatId = accessibleDateFormatId;
      return this;
    }

    public Builder withAvailableStyle(int availableStyle) {
      this.availableStyle = availableStyle;
      return this;
    }

    public Builder withCalendarCategoryAdapter(CalendarCategoryAdapter adapter) {
      this.adapter = adapter;
      return this;
    }

    public Builder withCalendarMonthCellViewAdapter(CalendarMonthCellViewAdapter<? extends DayViewHolder>
                                                        calendarMonthCellViewAdapter) {
      this.calendarMonthCellViewAdapter = calendarMonthCellViewAdapter;
      return this;
    }

    public Builder withClearCalendarSelectionEnabled(boolean clearCalendarSelectionEnabled) {
      this.clearCalendarSelectionEnabled = clearCalendarSelectionEnabled;
      return this;
    }

    public Builder withDateAccessibilitySuffixProvider(DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider) {
      this.dateAccessibilitySuffixProvider = dateAccessibilitySuffixProvider;
      return this;
    }

    public Builder withMonthCellRecyclerItemAnimatorProvider(MonthCellRecyclerItemAnimatorProvider
                                                                 monthCellRecyclerItemAnimatorProvider) {
      this.monthCellRecyclerItemAnimatorProvider = monthCellRecyclerItemAnimatorProvider;
      return this;
    }

    public Builder withNotAvailableStyle(int notAvailableStyle) {
      this.notAvailableStyle = notAvailableStyle;
      return this;
    }

    @Override
    public ReadOnlyCalendarConfiguration build() {
      // Guava's checkState throws IllegalStateException with these messages; for example, when
      // withNotAvailableStyle was never called, the field is still zero and build stops here.
      Preconditions.checkState(availableStyle > 0, "You need to set the availableStyle");
      Preconditions.checkState(notAvailableStyle > 0, "You need to set the notAvailableStyle");

      // The disabled-date style uses the same font as the not-available category, is never
      // selectable, and is focusable only when nonSelectableAccessible is set.
      disabledDateStyle = new MonthCellViewStyle.Builder()
          .fontStyle(notAvailableStyle)
          .selectable(false)
          .focusable(nonSelectableAccessible)
          .build();

      // Available is the default and is appended first, with not-available right after it, both
      // after whatever the list already holds.
      defaultCalendarCategory = createReadOnlyAvailableCategory();
      calendarCategoryList.add(defaultCalendarCategory);
      calendarCategoryList.add(createReadOnlyUnavailableCategory());
      return new ReadOnlyCalendarConfiguration(this);
    }

    /**
     * Selectable is set false explicitly, so even available dates cannot be picked.
     */
    private CalendarCategory createReadOnlyAvailableCategory() {
      return new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(availableStyle)
          .selectable(false)
          .calendarCategoryInformation(
              new CalendarCategoryInformation.Builder()
                  .categoryName(AVAILABLE_CATEGORY)
                  .build())
          .build();
    }

    /**
     * Identical to the available category except for the font and the category name.
     */
    private CalendarCategory createReadOnlyUnavailableCategory() {
      return new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(notAvailableStyle)
          .selectable(false)
          .calendarCategoryInformation(
              new CalendarCategoryInformation.Builder()
                  .categoryName(NOT_AVAILABLE_CATEGORY)
                  .build())
          .build();
    }
  }
}
