/*
 * Connects an address-book row holder to its views. The constructor looks up the name, the default
 * marker, the delete icon, the delete confirmation and the row layout by id and stores them on the
 * holder, and unbind clears those fields again.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtetec.tdstoo.R;

import butterknife.internal.Utils;

public class AddressBookAdapter$ViewHolder_ViewBinding<T extends AddressBookAdapter.ViewHolder> implements Unbinder {
   protected T target;

   public AddressBookAdapter$ViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup fails with an error naming the field if the id is missing or has another view
      // type, so the row layout must contain all five views.
      target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
      target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
      target.deleteConfirm = Utils.findRequiredViewAsType(source, R.id.delete_confirm, "field 'deleteConfirm'", TextView.class);
      target.addressLayout = Utils.findRequiredView(source, R.id.layout_address, "field 'addressLayout'");
   }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so a binding can be unbound only
      // once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.userName = null;
      target.defaultAddress = null;
      target.deleteIcon = null;
      target.deleteConfirm = null;
      target.addressLayout = null;

      this.target = null;
    }
}
