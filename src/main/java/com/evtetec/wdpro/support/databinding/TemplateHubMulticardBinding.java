/*
 * Gives typed access to the template_hub_multicard layout, whose root is a NestedScrollableHost
 * wrapping a RecyclerView. inflate creates the layout and passes its root to bind. bind requires
 * tmp_item_lst and otherwise throws NullPointerException naming it. The wrapper field is the root
 * itself rather than a looked-up child.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.widget.NestedScrollableHost;

public final class TemplateHubMulticardBinding implements ViewBinding {
  private final NestedScrollableHost rootView;

  public final RecyclerView tmpItemLst;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  public final NestedScrollableHost tmpMulticardWrapper;

  private TemplateHubMulticardBinding(NestedScrollableHost rootView,
      RecyclerView tmpItemLst, NestedScrollableHost tmpMulticardWrapper) {
    this.rootView = rootView;
    this.tmpItemLst = tmpItemLst;
    this.tmpMulticardWrapper = tmpMulticardWrapper;
  }

  @Override
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  public static TemplateHubMulticardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateHubMulticardBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.template_hub_multicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHubMulticardBinding bind(View rootView) {
    int id;
    missingId: {
      // tmp_item_lst is the only id checked, so a missing list is the one case that reaches the
      // missing-view error.
      id = R.id.tmp_item_lst;
      RecyclerView tmpItemLst = ViewBindings.findChildViewById(rootView, id);
      if (tmpItemLst == null) {
        break missingId;
      }

      // The wrapper is the root view, so it needs no lookup or null check. A root of another type
      // fails here with ClassCastException.
      NestedScrollableHost tmpMulticardWrapper = (NestedScrollableHost) rootView;

      return new TemplateHubMulticardBinding((NestedScrollableHost) rootView, tmpItemLst,
          tmpMulticardWrapper);
    }
    // Resolves the id left from the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
