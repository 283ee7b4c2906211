/*
 * Binds the views of the custom_items_picker layout: a RelativeLayout root holding a text
 * switcher, item name and description labels, an item layout, and minus and plus buttons. inflate
 * creates the layout, optionally attaches it, and passes it to bind. bind resolves all six
 * children by ID and builds the binding only when every one is present.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class CustomItemsPickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextSwitcher contentTextView;

  public final TextView itemDescription;

  public final LinearLayout itemLayout;

  public final TextView itemName;

  public final Button minusButton;

  public final Button plusButton;

  /**
   * Stores the looked-up views as given and does no checks of its own, since bind has already
   * rejected any null.
   */
  private CustomItemsPickerBinding(RelativeLayout rootView,
      TextSwitcher contentTextView, TextView itemDescription,
      LinearLayout itemLayout, TextView itemName, Button minusButton,
      Button plusButton) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.itemDescription = itemDescription;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static CustomItemsPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomItemsPickerBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_items_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomItemsPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_text_view;
      // findChildViewById returns null when no child has this ID. Its generic result is cast to
      // TextSwitcher on assignment, so a view of another class with this ID throws
      // ClassCastException rather than breaking out.
      TextSwitcher contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class throws here even when
      // all six IDs were found.
      return new CustomItemsPickerBinding((RelativeLayout) rootView, contentTextView,
          itemDescription, itemLayout, itemName, minusButton, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
