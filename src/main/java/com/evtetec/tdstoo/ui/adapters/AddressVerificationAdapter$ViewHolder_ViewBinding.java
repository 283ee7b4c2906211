/*
 * Connects an address-verification row holder to its radio button and row layout, and sends clicks
 * on either view to the holder's onRadioCheck. Both views are kept so that unbind can remove their
 * click listeners as well as clear the holder's fields.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressVerificationAdapter$ViewHolder_ViewBinding<T extends AddressVerificationAdapter.ViewHolder> implements Unbinder {
   protected T target;

   private View _view;

   private View view2;

   public AddressVerificationAdapter$ViewHolder_ViewBinding(final T target, View source) {
      this.target = target;

      View view;
      // The radio button is first found as a plain view, so the same reference can be cast into
      // the field and also receive the click listener.
      view = Utils.findRequiredView(source, R.id.radio_button, "field 'radioButton' and method 'onRadioCheck'");
      target.radioButton = Utils.castView(view, R.id.radio_button, "field 'radioButton'", RadioButton.class);
      this._view = view;
      // Clicks go through ButterKnife's debouncing listener, which ignores repeated clicks that
      // arrive in quick succession.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onRadioCheck(v);
         }
      });
      view = Utils.findRequiredView(source, com.evtetec.wdpro.R.id.item_layout, "field 'layout' and method 'onRadioCheck'");
      target.layout = view;
      this.view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onRadioCheck(v);
         }
      });
   }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.radioButton = null;
      target.layout = null;

      // Removes the listeners so the views no longer refer to the holder after unbinding. A second
      // unbind throws before it reaches this point.
      _view.setOnClickListener(null);
      _view = null;
      view2.setOnClickListener(null);
      view2 = null;

      this.target = null;
    }
}
