/*
 * Connects the month view layout to typed references: seven day TextViews, a RecyclerView and a
 * week-day LinearLayout, all under a LinearLayout root. inflate builds the tree from the layout
 * resource and always ends in bind. bind finds the nine children in a fixed order and builds an
 * immutable holder only when every one is present. Otherwise it throws NullPointerException naming
 * the first id it could not find.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class CalMonthViewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. The cast to LinearLayout in bind happens only after all
   * nine lookups succeed, so a wrong root type surfaces as ClassCastException after the id checks.
   */
  private final LinearLayout rootView;

  /**
   * calendarMonthDay1 through calendarMonthDay7 come from ids calendar_month_day1 through
   * calendar_month_day7 in the same order, so index n here matches suffix n in the layout.
   */
  public final TextView calendarMonthDay1;

  public final TextView calendarMonthDay2;

  public final TextView calendarMonthDay3;

  public final TextView calendarMonthDay4;

  public final TextView calendarMonthDay5;

  public final TextView calendarMonthDay6;

  public final TextView calendarMonthDay7;

  public final RecyclerView calendarMonthRecyclerView;

  public final LinearLayout weekDayLinearLayout;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private CalMonthViewBinding(LinearLayout rootView, TextView calendarMonthDay1,
      TextView calendarMonthDay2, TextView calendarMonthDay3,
      TextView calendarMonthDay4, TextView calendarMonthDay5,
      TextView calendarMonthDay6, TextView calendarMonthDay7,
      RecyclerView calendarMonthRecyclerView,
      LinearLayout weekDayLinearLayout) {
    this.rootView = rootView;
    this.calendarMonthDay1 = calendarMonthDay1;
    this.calendarMonthDay2 = calendarMonthDay2;
    this.calendarMonthDay3 = calendarMonthDay3;
    this.calendarMonthDay4 = calendarMonthDay4;
    this.calendarMonthDay5 = calendarMonthDay5;
    this.calendarMonthDay6 = calendarMonthDay6;
    this.calendarMonthDay7 = calendarMonthDay7;
    this.calendarMonthRecyclerView = calendarMonthRecyclerView;
    this.weekDayLinearLayout = weekDayLinearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is neither given layout params from a container
   * nor attached.
   */
  public static CalMonthViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalMonthViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root view itself instead of
    // parent. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.cal_month_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalMonthViewBinding bind(View rootView) {
    // Tracks which id is being looked up, so the exception after the block can report it.
    int id;
    // A null lookup breaks out of this block, jumping past the return straight to the exception.
    // For example, if the day views exist but calendar_month_recycler_view does not, id holds that
    // recycler id when the break happens.
    missingId: {
      id = R.id.calendar_month_day1;
      // Returns null rather than throwing when no view under rootView has this id.
      TextView calendarMonthDay1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay1 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day2;
      TextView calendarMonthDay2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay2 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day3;
      TextView calendarMonthDay3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay3 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day4;
      TextView calendarMonthDay4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay4 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day5;
      TextView calendarMonthDay5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay5 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day6;
      TextView calendarMonthDay6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay6 == null) {
        break missingId;
      }

      id = R.id.calendar_month_day7;
      TextView calendarMonthDay7 = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthDay7 == null) {
        break missingId;
      }

      id = R.id.calendar_month_recycler_view;
      RecyclerView calendarMonthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthRecyclerView == null) {
        break missingId;
      }

      id = R.id.week_day_linear_layout;
      LinearLayout weekDayLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekDayLinearLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new CalMonthViewBinding((LinearLayout) rootView, calendarMonthDay1, calendarMonthDay2,
          calendarMonthDay3, calendarMonthDay4, calendarMonthDay5, calendarMonthDay6,
          calendarMonthDay7, calendarMonthRecyclerView, weekDayLinearLayout);
    }
    // Turns the numeric id into its full resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
