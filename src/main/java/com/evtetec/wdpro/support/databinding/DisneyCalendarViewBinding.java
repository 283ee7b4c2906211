/*
 * Binds the calendar view layout: a LinearLayout root, also exposed as linRootCalendarContainer,
 * with ten children found by ID. These include day-mode and month-mode recycler views, main and
 * secondary header text views, a mode toggle, forward and previous buttons, a header row, a
 * legends frame and the calendar container. Both inflate overloads funnel into bind, which checks
 * the ten IDs in alphabetical order and casts the root last. The resulting binding carries eleven
 * public fields, all non-null when bind returns.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.internal.DayModeRecyclerView;
import com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView;

public final class DisneyCalendarViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout calendarContainer;

  public final TextView calendarDayModeMainHeader;

  public final DayModeRecyclerView calendarDayModeRecycler;

  public final LinearLayout calendarHeader;

  public final FrameLayout calendarLegendsContainer;

  public final ImageButton calendarModeToggle;

  public final MonthModeRecyclerView calendarMonthModeRecycler;

  public final TextView calendarSecondaryHeader;

  public final ImageButton calenderForwardBtn;

  public final ImageButton calenderPreviousBtn;

  /**
   * Same object as the private rootView; both are filled from the one root passed to bind.
   */
  public final LinearLayout linRootCalendarContainer;

  /**
   * Several parameters share a type: three ImageButton parameters and four LinearLayout
   * parameters. Swapping such arguments in bind would still compile and bind the wrong views.
   */
  private DisneyCalendarViewBinding(LinearLayout rootView,
      LinearLayout calendarContainer, TextView calendarDayModeMainHeader,
      DayModeRecyclerView calendarDayModeRecycler, LinearLayout calendarHeader,
      FrameLayout calendarLegendsContainer, ImageButton calendarModeToggle,
      MonthModeRecyclerView calendarMonthModeRecycler,
      TextView calendarSecondaryHeader, ImageButton calenderForwardBtn,
      ImageButton calenderPreviousBtn, LinearLayout linRootCalendarContainer) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarDayModeMainHeader = calendarDayModeMainHeader;
    this.calendarDayModeRecycler = calendarDayModeRecycler;
    this.calendarHeader = calendarHeader;
    this.calendarLegendsContainer = calendarLegendsContainer;
    this.calendarModeToggle = calendarModeToggle;
    this.calendarMonthModeRecycler = calendarMonthModeRecycler;
    this.calendarSecondaryHeader = calendarSecondaryHeader;
    this.calenderForwardBtn = calenderForwardBtn;
    this.calenderPreviousBtn = calenderPreviousBtn;
    this.linRootCalendarContainer = linRootCalendarContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DisneyCalendarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisneyCalendarViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given, so the returned view
    // is the calendar root itself and addView can attach it afterwards.
    View root = inflater.inflate(R.layout.disney_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if calendar_header and calender_previous_btn are both missing, the first three
   * lookups succeed. The fourth sets id to R.id.calendar_header and returns null, and the message
   * names calendar_header only.
   */
  public static DisneyCalendarViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_container;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar_day_mode_main_header;
      TextView calendarDayModeMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayModeMainHeader == null) {
        break missingId;
      }

      id = R.id.calendar_day_mode_recycler;
      // The found view must be a DayModeRecyclerView, or the assignment's cast throws
      // ClassCastException instead of reaching the missing-ID report.
      DayModeRecyclerView calendarDayModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayModeRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_legends_container;
      FrameLayout calendarLegendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarLegendsContainer == null) {
        break missingId;
      }

      id = R.id.calendar_mode_toggle;
      ImageButton calendarModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (calendarModeToggle == null) {
        break missingId;
      }

      id = R.id.calendar_month_mode_recycler;
      // Both recycler views are required; a layout holding only one of them fails here or at the
      // day-mode lookup.
      MonthModeRecyclerView calendarMonthModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthModeRecycler == null) {
        break missingId;
      }

      id = R.id.calendar_secondary_header;
      TextView calendarSecondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarSecondaryHeader == null) {
        break missingId;
      }

      id = R.id.calender_forward_btn;
      ImageButton calenderForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (calenderForwardBtn == null) {
        break missingId;
      }

      // This is the last child lookup, and after it only the root cast remains, so any missing ID
      // is reported before a non-LinearLayout root would throw.
      id = R.id.calender_previous_btn;
      ImageButton calenderPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (calenderPreviousBtn == null) {
        break missingId;
      }

      // The root view itself is the calendar's root container.
      LinearLayout linRootCalendarContainer = (LinearLayout) rootView;

      return new DisneyCalendarViewBinding((LinearLayout) rootView, calendarContainer,
          calendarDayModeMainHeader, calendarDayModeRecycler, calendarHeader,
          calendarLegendsContainer, calendarModeToggle, calendarMonthModeRecycler,
          calendarSecondaryHeader, calenderForwardBtn, calenderPreviousBtn,
          linRootCalendarContainer);
    }
    // getResourceName gives the ID's full resource name, so the message shows the layout's ID
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
