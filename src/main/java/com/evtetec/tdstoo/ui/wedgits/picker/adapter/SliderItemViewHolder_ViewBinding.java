/*
 * Finds the picker item's title text view in the holder's item view, and clears that reference
 * when unbound.
 */
package com.evtetec.tdstoo.ui.wedgits.picker.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class SliderItemViewHolder_ViewBinding<T extends SliderItemViewHolder> implements Unbinder {
  protected T target;

  public SliderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.titleView = null;

    // Dropping the target marks this binding as used, so a later unbind fails instead of silently
    // doing nothing.
    this.target = null;
  }
}
