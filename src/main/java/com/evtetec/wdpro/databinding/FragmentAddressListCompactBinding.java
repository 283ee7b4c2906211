/*
 * Binds the fragment_address_list_compact layout: a LinearLayout root holding an add-address row
 * with its text and plus icon, a RecyclerView of addresses and a select button. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves the five children by id
 * before calling the private constructor, and a missing child stops construction with a
 * NullPointerException naming that id.
 */
package com.evtetec.wdpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.R;

public final class FragmentAddressListCompactBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout rather than a Button, so click handling is set on the layout
   * container.
   */
  public final LinearLayout addNewAddressButton;

  public final TextView addNewAddressText;

  /**
   * Only the view itself is bound. It shows no rows until the caller gives it an adapter and a
   * layout manager.
   */
  public final RecyclerView addressRecyclerView;

  public final ImageView plusIcon;

  public final Button selectAddressButton;

  private FragmentAddressListCompactBinding(LinearLayout rootView,
      LinearLayout addNewAddressButton, TextView addNewAddressText,
      RecyclerView addressRecyclerView, ImageView plusIcon,
      Button selectAddressButton) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addNewAddressText = addNewAddressText;
    this.addressRecyclerView = addressRecyclerView;
    this.plusIcon = plusIcon;
    this.selectAddressButton = selectAddressButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddressListCompactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout root. Adding it
   * to parent happens afterwards and only on request, and then parent must be non-null.
   */
  public static FragmentAddressListCompactBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_list_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is addNewAddressButton, addNewAddressText, addressRecyclerView, plusIcon,
   * selectAddressButton. The first null decides which id the error names.
   */
  public static FragmentAddressListCompactBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addNewAddressButton;
      LinearLayout addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.addNewAddressText;
      TextView addNewAddressText = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressText == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.selectAddressButton;
      Button selectAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAddressListCompactBinding((LinearLayout) rootView, addNewAddressButton,
          addNewAddressText, addressRecyclerView, plusIcon, selectAddressButton);
    }
    // id still holds the failed lookup. For example, it is R.id.plusIcon when the first three
    // views were found and the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
