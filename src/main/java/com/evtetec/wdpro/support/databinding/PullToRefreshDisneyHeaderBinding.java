/*
 * Inflates the pull-to-refresh header layout and holds typed references to its LinearLayout root,
 * its Loader and its message TextView. Both inflate overloads end in bind, and bind can also be
 * called on a view that was inflated elsewhere. bind looks up the two children by id and throws if
 * either is absent, so every instance it builds carries non-null references.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.Loader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PullToRefreshDisneyHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Loader ptrLoader;

  public final TextView textviewPtrMessage;

  public static PullToRefreshDisneyHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PullToRefreshDisneyHeaderBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens explicitly below, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.pull_to_refresh_disney_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private PullToRefreshDisneyHeaderBinding(LinearLayout rootView, Loader ptrLoader,
      TextView textviewPtrMessage) {
    this.rootView = rootView;
    this.ptrLoader = ptrLoader;
    this.textviewPtrMessage = textviewPtrMessage;
  }

  public static PullToRefreshDisneyHeaderBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit for every missing view. Each failed lookup breaks out while
    // id still names that view, so the lookup order decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.ptr_loader;
      // findChildViewById searches only the descendants of rootView. A view with this id that is
      // not a Loader fails the cast with ClassCastException instead of reaching the missing-id
      // path.
      Loader ptrLoader = (Loader) ViewBindings.findChildViewById(rootView, id);
      if (ptrLoader == null) {
        break missingId;
      }

      id = R.id.textview_ptr_message;
      TextView textviewPtrMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewPtrMessage == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new PullToRefreshDisneyHeaderBinding((LinearLayout) rootView, ptrLoader,
          textviewPtrMessage);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // message view gives a message ending in id/textview_ptr_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
