/*
 * Binds the wallet footer layout, whose LinearLayout root also serves as the add-new-card button,
 * and exposes the root, a text view and a plus icon. inflate creates the tree and optionally adds
 * it to a parent; bind then looks up the two child IDs in order and throws on the first one
 * missing.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class ItemWalletFooterButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView addNewAddressText;

  /**
   * Same object as rootView, so listeners or state set through either field apply to the one root
   * view.
   */
  public final LinearLayout addNewCardButton;

  public final ImageView plusIcon;

  private ItemWalletFooterButtonBinding(LinearLayout rootView,
      TextView addNewAddressText, LinearLayout addNewCardButton,
      ImageView plusIcon) {
    this.rootView = rootView;
    this.addNewAddressText = addNewAddressText;
    this.addNewCardButton = addNewCardButton;
    this.plusIcon = plusIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletFooterButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletFooterButtonBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here and done with addView below, so that the layout's root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_wallet_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletFooterButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addNewAddressText;
      TextView addNewAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressText == null) {
        break missingId;
      }

      // The root view itself is the add-new-card button.
      LinearLayout addNewCardButton = (LinearLayout) rootView;

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      return new ItemWalletFooterButtonBinding((LinearLayout) rootView, addNewAddressText,
          addNewCardButton, plusIcon);
    }
    // id still holds the failed lookup, either R.id.addNewAddressText or R.id.plusIcon; the button
    // needs no lookup and so cannot be the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
