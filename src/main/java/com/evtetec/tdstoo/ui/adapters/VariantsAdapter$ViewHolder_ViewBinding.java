/*
 * Wires a VariantsAdapter.ViewHolder's title and variantsLayout fields to views found in the item
 * view, and clears them again on unbind. The constructor fills both fields at once and fails if
 * either required view is missing or has the wrong type. Unbind may run only once per binding.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class VariantsAdapter$ViewHolder_ViewBinding<T extends VariantsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public VariantsAdapter$ViewHolder_ViewBinding(T target, View view) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.variantsLayout = Utils.findRequiredViewAsType(view, com.evtetec.tdstoo.R.id.variants_layout, "field 'variantsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.title = null;
      target.variantsLayout = null;

      this.target = null;
    }
}
