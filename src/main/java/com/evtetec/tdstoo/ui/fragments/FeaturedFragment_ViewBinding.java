/*
 * Binds a FeaturedFragment to its layout by storing the featured_list_view view as the fragment's
 * RecyclerView, and drops that reference again on unbind.
 */
package com.evtetec.tdstoo.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class FeaturedFragment_ViewBinding<T extends FeaturedFragment> implements Unbinder {
  protected T target;

  public FeaturedFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.featured_list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call on the same binder throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.recyclerView = null;

    this.target = null;
  }
}
