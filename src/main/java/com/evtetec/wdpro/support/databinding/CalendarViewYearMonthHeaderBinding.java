/*
 * Connects the year-and-month header layout to a month TextView, a year TextView and the header
 * LinearLayout. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up the two TextViews by id. The header field is the root view itself, cast rather than
 * looked up, so it needs no id check. A missing TextView id makes bind throw NullPointerException
 * naming that id.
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

import com.evtetec.wdpro.support.R;

public final class CalendarViewYearMonthHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as calendarMonthYearHeader.
   */
  private final LinearLayout rootView;

  public final TextView calendarMonthHeader;

  /**
   * Holds the root view itself, not a separate child, so changes made through this field and
   * through getRoot act on one view.
   */
  public final LinearLayout calendarMonthYearHeader;

  public final TextView calendarYearHeader;

  private CalendarViewYearMonthHeaderBinding(LinearLayout rootView,
      TextView calendarMonthHeader, LinearLayout calendarMonthYearHeader,
      TextView calendarYearHeader) {
    this.rootView = rootView;
    this.calendarMonthHeader = calendarMonthHeader;
    this.calendarMonthYearHeader = calendarMonthYearHeader;
    this.calendarYearHeader = calendarYearHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarViewYearMonthHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarViewYearMonthHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root, which bind must receive.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_view_year_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarViewYearMonthHeaderBinding bind(View rootView) {
    int id;
    // A null lookup breaks to the exception below, with id left on the lookup that failed.
    missingId: {
      id = R.id.calendar_month_header;
      TextView calendarMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthHeader == null) {
        break missingId;
      }

      // The root is assigned directly rather than searched for, so this step cannot break out of
      // the block. It throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout calendarMonthYearHeader = (LinearLayout) rootView;

      id = R.id.calendar_year_header;
      TextView calendarYearHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarYearHeader == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as calendarMonthYearHeader.
      return new CalendarViewYearMonthHeaderBinding((LinearLayout) rootView, calendarMonthHeader,
          calendarMonthYearHeader, calendarYearHeader);
    }
    // Names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
