/*
 * Connects a two-TextView day layout, a day name and a day number under a LinearLayout root, to
 * typed fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * looks up the name first, then the number. It throws NullPointerException naming the first
 * missing id, or wraps both views with the root.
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

public final class CalendarDayLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to LinearLayout, so the layout's top element must be
   * a LinearLayout or subclass.
   */
  private final LinearLayout rootView;

  public final TextView calendarDayName;

  public final TextView calendarDayNumber;

  private CalendarDayLayoutBinding(LinearLayout rootView,
      TextView calendarDayName, TextView calendarDayNumber) {
    this.rootView = rootView;
    this.calendarDayName = calendarDayName;
    this.calendarDayNumber = calendarDayNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarDayLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarDayLayoutBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarDayLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the exception, with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.calendar_day_name;
      TextView calendarDayName = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayName == null) {
        break missingId;
      }

      id = R.id.calendar_day_number;
      TextView calendarDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayNumber == null) {
        break missingId;
      }

      // Runs only after both lookups found a view.
      return new CalendarDayLayoutBinding((LinearLayout) rootView, calendarDayName,
          calendarDayNumber);
    }
    // Reports the failing id by its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
