/*
 * Connects the calendar view layout to typed view references. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind finds seven child views by id and
 * stores them, with the root LinearLayout, in an immutable holder. Callers then reach the
 * ViewPager, the two title LinearLayouts and the four month and year TextViews through public
 * final fields instead of repeated lookups. If the layout lacks any of these ids, bind throws
 * NullPointerException naming the id, so the layout and this class must change together.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.wdpro.support.R;

public final class CalDisneyCalendarViewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout calendarTitleLinearLayout;

  public final LinearLayout calendarTitleLinearLayoutAsia;

  public final ViewPager calendarViewPager;

  public final TextView selectedMonthTextView;

  public final TextView selectedMonthTextViewAsia;

  public final TextView selectedYearTextView;

  public final TextView selectedYearTextViewAsia;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private CalDisneyCalendarViewBinding(LinearLayout rootView,
      LinearLayout calendarTitleLinearLayout,
      LinearLayout calendarTitleLinearLayoutAsia, ViewPager calendarViewPager,
      TextView selectedMonthTextView, TextView selectedMonthTextViewAsia,
      TextView selectedYearTextView, TextView selectedYearTextViewAsia) {
    this.rootView = rootView;
    this.calendarTitleLinearLayout = calendarTitleLinearLayout;
    this.calendarTitleLinearLayoutAsia = calendarTitleLinearLayoutAsia;
    this.calendarViewPager = calendarViewPager;
    this.selectedMonthTextView = selectedMonthTextView;
    this.selectedMonthTextViewAsia = selectedMonthTextViewAsia;
    this.selectedYearTextView = selectedYearTextView;
    this.selectedYearTextViewAsia = selectedYearTextViewAsia;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static CalDisneyCalendarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalDisneyCalendarViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs. A given parent still supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.cal_disney_calendar_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalDisneyCalendarViewBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the return and reaches the
    // exception. Lookups run in order, so only the first missing id is reported. For example, if
    // only calendar_view_pager is absent, id equals R.id.calendar_view_pager at the break.
    missingId: {
      id = R.id.calendar_title_linear_layout;
      // findChildViewById searches beneath rootView and returns null, not an exception, when no
      // view has this id.
      LinearLayout calendarTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_title_linear_layout_asia;
      LinearLayout calendarTitleLinearLayoutAsia = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleLinearLayoutAsia == null) {
        break missingId;
      }

      id = R.id.calendar_view_pager;
      ViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.selected_month_text_view;
      TextView selectedMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTextView == null) {
        break missingId;
      }

      id = R.id.selected_month_text_view_asia;
      TextView selectedMonthTextViewAsia = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTextViewAsia == null) {
        break missingId;
      }

      id = R.id.selected_year_text_view;
      TextView selectedYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTextView == null) {
        break missingId;
      }

      id = R.id.selected_year_text_view_asia;
      TextView selectedYearTextViewAsia = ViewBindings.findChildViewById(rootView, id);
      if (selectedYearTextViewAsia == null) {
        break missingId;
      }

      return new CalDisneyCalendarViewBinding((LinearLayout) rootView, calendarTitleLinearLayout,
          calendarTitleLinearLayoutAsia, calendarViewPager, selectedMonthTextView,
          selectedMonthTextViewAsia, selectedYearTextView, selectedYearTextViewAsia);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
