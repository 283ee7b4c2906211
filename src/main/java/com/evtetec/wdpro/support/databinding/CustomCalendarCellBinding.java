/*
 * Binds custom_calendar_cell into a parent the caller gives: inflate adds the layout's content to
 * parent, and bind finds two TextViews beneath the view it is given. getRoot returns that view
 * uncast, so it is the caller's parent when built through inflate.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomCalendarCellBinding implements ViewBinding {
  private final View rootView;

  public final TextView calendarCellName;

  public final TextView calendarCellNumber;

  private CustomCalendarCellBinding(View rootView,
      TextView calendarCellName, TextView calendarCellNumber) {
    this.rootView = rootView;
    this.calendarCellName = calendarCellName;
    this.calendarCellNumber = calendarCellNumber;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The name is looked up before the number, so when both are missing the exception names
   * calendar_cell_name.
   */
  public static CustomCalendarCellBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendar_cell_name;
      TextView calendarCellName = ViewBindings.findChildViewById(rootView, id);
      if (calendarCellName == null) {
        break missingId;
      }

      id = R.id.calendar_cell_number;
      TextView calendarCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (calendarCellNumber == null) {
        break missingId;
      }

      return new CustomCalendarCellBinding(rootView, calendarCellName, calendarCellNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent must be non-null; the layout goes directly into it and bind receives parent, so
   * parent becomes this binding's root.
   */
  public static CustomCalendarCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_calendar_cell, parent);
    return bind(parent);
  }
}
