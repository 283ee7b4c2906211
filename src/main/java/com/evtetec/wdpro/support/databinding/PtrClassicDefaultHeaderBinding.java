/*
 * Binds ptr_classic_default_header, a LinearLayout root with an ImageView, a ProgressBar, a
 * further LinearLayout and two TextViews for title and last update. The inflate overloads create
 * the tree and hand it to bind. bind finds the five children by id in a fixed order and throws a
 * NullPointerException with the resource name of the first missing id. All fields are final and
 * set once by the private constructor.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class PtrClassicDefaultHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ptrClassicHeaderRotateView;

  public final TextView ptrClassicHeaderRotateViewHeaderLastUpdate;

  /**
   * Resolved by its own id like the other children. bind requires it even though it is a layout
   * rather than a text view.
   */
  public final LinearLayout ptrClassicHeaderRotateViewHeaderText;

  public final TextView ptrClassicHeaderRotateViewHeaderTitle;

  public final ProgressBar ptrClassicHeaderRotateViewProgressbar;

  private PtrClassicDefaultHeaderBinding(LinearLayout rootView,
      ImageView ptrClassicHeaderRotateView,
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate,
      LinearLayout ptrClassicHeaderRotateViewHeaderText,
      TextView ptrClassicHeaderRotateViewHeaderTitle,
      ProgressBar ptrClassicHeaderRotateViewProgressbar) {
    this.rootView = rootView;
    this.ptrClassicHeaderRotateView = ptrClassicHeaderRotateView;
    this.ptrClassicHeaderRotateViewHeaderLastUpdate = ptrClassicHeaderRotateViewHeaderLastUpdate;
    this.ptrClassicHeaderRotateViewHeaderText = ptrClassicHeaderRotateViewHeaderText;
    this.ptrClassicHeaderRotateViewHeaderTitle = ptrClassicHeaderRotateViewHeaderTitle;
    this.ptrClassicHeaderRotateViewProgressbar = ptrClassicHeaderRotateViewProgressbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PtrClassicDefaultHeaderBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation means parent only provides layout params. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.ptr_classic_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PtrClassicDefaultHeaderBinding bind(View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // The order is rotate view, last update, text container, title, progress bar. With several
      // absent, the earliest in this order is the one reported.
      id = R.id.ptr_classic_header_rotate_view;
      ImageView ptrClassicHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      // findChildViewById searches below rootView, so this view may sit at any depth under the
      // root, not only as a direct child.
      TextView ptrClassicHeaderRotateViewHeaderLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderLastUpdate == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout ptrClassicHeaderRotateViewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView ptrClassicHeaderRotateViewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressBar ptrClassicHeaderRotateViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (ptrClassicHeaderRotateViewProgressbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all lookups. So a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new PtrClassicDefaultHeaderBinding((LinearLayout) rootView,
          ptrClassicHeaderRotateView, ptrClassicHeaderRotateViewHeaderLastUpdate,
          ptrClassicHeaderRotateViewHeaderText, ptrClassicHeaderRotateViewHeaderTitle,
          ptrClassicHeaderRotateViewProgressbar);
    }
    // id holds the failing id, for example the progressbar id when only that view is absent.
    // getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
