/*
 * Connects the message view layout to a title TextView and a description TextView under a
 * RelativeLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks up description, then title, and throws NullPointerException naming the first
 * missing id. When both are found, it wraps them with the root in an immutable holder.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class CalendarMessageViewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. Unlike most holders here it is a RelativeLayout, and bind
   * casts to that type, so the layout's root must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final TextView calendarMessageDescription;

  public final TextView calendarMessageTitle;

  private CalendarMessageViewBinding(RelativeLayout rootView,
      TextView calendarMessageDescription, TextView calendarMessageTitle) {
    this.rootView = rootView;
    this.calendarMessageDescription = calendarMessageDescription;
    this.calendarMessageTitle = calendarMessageTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is created without container layout params and is left
   * unattached.
   */
  public static CalendarMessageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarMessageViewBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. Attaching happens
    // separately, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CalendarMessageViewBinding bind(View rootView) {
    int id;
    // Any null lookup breaks to the code after this block. id then still names the view that was
    // not found. For example, a missing calendar_message_title leaves id equal to
    // R.id.calendar_message_title.
    missingId: {
      id = R.id.calendar_message_description;
      // Description is checked before title, so if both are missing, the message names the
      // description id.
      TextView calendarMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarMessageDescription == null) {
        break missingId;
      }

      id = R.id.calendar_message_title;
      TextView calendarMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarMessageTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both child lookups succeed.
      return new CalendarMessageViewBinding((RelativeLayout) rootView,
          calendarMessageDescription, calendarMessageTitle);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
