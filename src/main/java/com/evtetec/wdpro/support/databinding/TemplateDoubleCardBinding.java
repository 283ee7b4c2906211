/*
 * Binds the template_double_card layout, a ConstraintLayout root with a Guideline and two included
 * tiles, to typed fields. inflate builds the tree and calls bind; bind finds the guideline, then
 * each tile view in turn, and wraps each tile in its own ItemDoubleCardBinding built from that
 * tile's subtree. A missing guideline or tile view ends the block and throws with that id's
 * resource name.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evtetec.wdpro.support.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateDoubleCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline tmpDoubleCardGuideline;

  /**
   * Binding over the subtree found under tmp_double_card_tile_1; tile 2 gets a separate binding
   * over its own view.
   */
  public final ItemDoubleCardBinding tmpDoubleCardTile1;

  public final ItemDoubleCardBinding tmpDoubleCardTile2;

  private TemplateDoubleCardBinding(ConstraintLayout rootView,
      Guideline tmpDoubleCardGuideline,
      ItemDoubleCardBinding tmpDoubleCardTile1,
      ItemDoubleCardBinding tmpDoubleCardTile2) {
    this.rootView = rootView;
    this.tmpDoubleCardGuideline = tmpDoubleCardGuideline;
    this.tmpDoubleCardTile1 = tmpDoubleCardTile1;
    this.tmpDoubleCardTile2 = tmpDoubleCardTile2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   */
  public static TemplateDoubleCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateDoubleCardBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.template_double_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateDoubleCardBinding bind(View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tmp_double_card_guideline;
      Guideline tmpDoubleCardGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (tmpDoubleCardGuideline == null) {
        break missingId;
      }

      id = R.id.tmp_double_card_tile_1;
      // Kept as a plain View: the tile is not cast here but handed to the nested bind.
      View tmpDoubleCardTile1 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDoubleCardTile1 == null) {
        break missingId;
      }
      // Tile 1 is bound before tile 2 is checked, so if tile 2 is missing this binding is dropped
      // and the error names R.id.tmp_double_card_tile_2.
      ItemDoubleCardBinding binding_tmpDoubleCardTile1 = ItemDoubleCardBinding.bind(tmpDoubleCardTile1);

      id = R.id.tmp_double_card_tile_2;
      View tmpDoubleCardTile2 = ViewBindings.findChildViewById(rootView, id);
      if (tmpDoubleCardTile2 == null) {
        break missingId;
      }
      ItemDoubleCardBinding binding_tmpDoubleCardTile2 = ItemDoubleCardBinding.bind(tmpDoubleCardTile2);

      return new TemplateDoubleCardBinding((ConstraintLayout) rootView, tmpDoubleCardGuideline,
          binding_tmpDoubleCardTile1, binding_tmpDoubleCardTile2);
    }
    // Only outer lookups reach this message; anything thrown inside ItemDoubleCardBinding.bind
    // leaves from the call itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
