/*
 * Sets AddressValidationBehavior.address to the TextView found by id under the root view, and
 * fails if that view is missing. Unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.evtetec.tdstoo.ui.behavior.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class AddressValidationBehavior_ViewBinding<T extends AddressValidationBehavior> implements Unbinder {
    protected T target;

    public AddressValidationBehavior_ViewBinding(T target, View view) {
        this.target = target;

        target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.address = null;

      this.target = null;
    }
}
