/*
 * Builds a price-style calendar configuration from a fluent builder that keeps its settings in
 * fields inherited from BaseBuilder. Callers chain the with methods, then call build. Build
 * requires the selectable and non-selectable style resources, derives the disabled-date style, and
 * appends categories in a fixed order: enabled, disabled, then an optional deactivated one. The
 * constructor is private and only hands the builder to the superclass, so build is the only route
 * to an instance.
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

public class PriceCalendarConfiguration extends DefaultCalendarConfiguration {

  /**
   * Names stored in the information of each category that build can create, one name per category
   * kind.
   */
  public static final String SELECTABLE_CATEGORY = "SELECTABLE_CATEGORY";
  public static final String SELECTABLE_DEACTIVATED_CATEGORY = "SELECTABLE_DEACTIVATED_CATEGORY";
  public static final String NON_SELECTABLE_CATEGORY = "NON_SELECTABLE_CATEGORY";

  /**
   * Private, so instances come only from Builder.build after its checks have run.
   */
  private PriceCalendarConfiguration(Builder builder) {
    super(builder);
  }

  public static final class Builder extends BaseBuilder<Builder> {

    /**
     * Style resource ids; build rejects zero or negative values for the first two, while
     * selectedStyle is passed on unchecked and is zero if never set.
     */
    private int selectableStyle;
    private int nonSelectableStyle;
    private int selectedStyle;
    /**
     * When true, build adds a third, deactivated category; it is false unless the setter is
     * called.
     */
    private boolean selectionDeactivatedCategoryEnabled;

    /**
     * Creates the decoration list on first use, so decorations from repeated calls accumulate in
     * call order.
     */
    public Builder addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
      if (itemDecorations == null) {
        itemDecorations = Lists.newArrayList();
      }
      itemDecorations.add(itemDecoration);
      return this;
    }

    public Builder endOfCalendarOn(String endOfCalendarTitle, String endOfCalendarDescription) {
      this.endOfCalendarTitle = endOfCalendarTitle;
      this.endOfCalendarDescription = endOfCalendarDescription;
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

    public Builder withNonSelectableStyle(int nonSelectableStyle) {
      this.nonSelectableStyle = nonSelectableStyle;
      return this;
    }

    public Builder withSelectableStyle(int selectableStyle) {
      this.selectableStyle = selectableStyle;
      return this;
    }

    public Builder withSelectedStyle(int selectedStyle) {
      this.selectedStyle = selectedStyle;
      return this;
    }

    public Builder withSelectionDeactivatedStyleEnabled(boolean selectionDeactivatedCategoryEnabled) {
      this.selectionDeactivatedCategoryEnabled = selectionDeactivatedCategoryEnabled;
      return this;
    }

    @Override
    public PriceCalendarConfiguration build() {
      // Guava's checkState throws IllegalStateException when a style was never set, because an
      // unset int field is zero; for example, omitting withNonSelectableStyle fails here before
      // any category is built.
      Preconditions.checkState(selectableStyle > 0, "You need to set the selectableStyle");
      Preconditions.checkState(nonSelectableStyle > 0, "You need to set the nonSelectableStyle");

      // The disabled-date style shares the non-selectable font with the disabled category, is
      // never selectable, and takes its focusability from nonSelectableAccessible.
      disabledDateStyle = new MonthCellViewStyle.Builder()
          .fontStyle(nonSelectableStyle)
          .selectable(false)
          .focusable(nonSelectableAccessible)
          .build();

      // The enabled category becomes the default and is appended first, so the new entries read
      // enabled, disabled, and then deactivated only when that option is on.
      defaultCalendarCategory = createEnabledCategory();
      calendarCategoryList.add(defaultCalendarCategory);
      calendarCategoryList.add(createDisabledCategory());
      if (selectionDeactivatedCategoryEnabled) {
        calendarCategoryList.add(createDeactivatedCategory());
      }
      return new PriceCalendarConfiguration(this);
    }

    /**
     * Selectable, yet drawn with the non-selectable font and a gray filled selection, so such
     * dates can be picked while looking like the non-selectable ones.
     */
    private CalendarCategory createDeactivatedCategory() {
      return new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(nonSelectableStyle)
          .selectable(true)
          .selectionColor(R.color.text_gray)
          .selectionFilled(true)
          .calendarCategoryInformation(
              new CalendarCategoryInformation.Builder()
                  .categoryName(SELECTABLE_DEACTIVATED_CATEGORY)
                  .build())
          .build();
    }

    /**
     * Marked non-selectable and given no selection colour or selected font, only the
     * non-selectable font on a white box.
     */
    private CalendarCategory createDisabledCategory() {
      return new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(nonSelectableStyle)
          .selectable(false)
          .calendarCategoryInformation(
              new CalendarCategoryInformation.Builder()
                  .categoryName(NON_SELECTABLE_CATEGORY)
                  .build())
          .build();
    }

    /**
     * The only category with a selected font; selectable is not set here, so it takes whatever
     * CalendarCategory.Builder uses when unset.
     */
    private CalendarCategory createEnabledCategory() {
      return new CalendarCategory.Builder()
          .boxBackground(R.color.white)
          .fontStyle(selectableStyle)
          .selectedFontStyle(selectedStyle)
          .selectionFilled(true)
          .calendarCategoryInformation(
              new CalendarCategoryInformation.Builder()
                  .categoryName(SELECTABLE_CATEGORY)
                  .build())
          .build();
    }
  }
}
