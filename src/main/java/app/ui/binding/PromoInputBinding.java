/*
 * Binds the promo code input panel: an apply button, a floating input field, an icon, input and
 * title containers, and two link texts. inflate() merges the layout's views into a required parent
 * and binds the parent itself, so getRoot() returns the parent and the lookups run over all of its
 * children. bind() checks seven IDs in a fixed order. The first that cannot be found ends the call
 * with a NullPointerException carrying its resource name, and no half-filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.floatinginput.edittext.ShopDisneyFloatingInputEditText;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/**
 * A view binding class for the view promo_input_view
 */
public final class PromoInputBinding implements ViewBinding {
  /**
   * A plain View root: no cast is made, so any parent passed to inflate() or bind() is accepted.
   */
  @NonNull private final View rootView;

  @NonNull public final Button applyButton;
  @NonNull public final ShopDisneyFloatingInputEditText promoInput;
  @NonNull public final ImageView promoIcon;
  @NonNull public final ConstraintLayout inputContainer;
  @NonNull public final ConstraintLayout titleContainer;
  @NonNull public final TextView haveCodeLink;
  @NonNull public final TextView seeAllLink;

  private PromoInputBinding(@NonNull View rootView, @NonNull Button applyButton,
                            @NonNull ShopDisneyFloatingInputEditText promoInput,
                            @NonNull ImageView promoIcon, @NonNull ConstraintLayout inputContainer,
                            @NonNull ConstraintLayout titleContainer, @NonNull TextView haveCodeLink,
                            @NonNull TextView seeAllLink) {
    this.rootView = rootView;

    this.applyButton = applyButton;
    this.promoInput = promoInput;
    this.promoIcon = promoIcon;
    this.inputContainer = inputContainer;
    this.titleContainer = titleContainer;
    this.haveCodeLink = haveCodeLink;
    this.seeAllLink = seeAllLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag here: the layout is always added to parent, and the binding
   * wraps that parent.
   */
  @NonNull
  public static PromoInputBinding inflate(@NonNull LayoutInflater inflater,
                                          @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull does not stop a null argument; failing here names the
    // parameter before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.promo_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PromoInputBinding bind(@NonNull View rootView) {
    // viewId advances with each step. For example, if the apply button and input field are found
    // but the icon is not, it still holds img_promo_icon when the block is left.
    int viewId = ViewIds.btn_promo_apply;
    missingId: {
      Button applyButton = ViewBindings.findChildViewById(rootView, viewId);
      if (applyButton == null) {
        break missingId;
      }

      viewId = ViewIds.edt_promo_input;
      ShopDisneyFloatingInputEditText promoInput = ViewBindings.findChildViewById(rootView, viewId);
      if (promoInput == null) {
        break missingId;
      }

      viewId = ViewIds.img_promo_icon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (promoIcon == null) {
        break missingId;
      }

      viewId = ViewIds.promo_input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (inputContainer == null) {
        break missingId;
      }

      viewId = ViewIds.promo_title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (titleContainer == null) {
        break missingId;
      }

      viewId = ViewIds.tv_have_promo_code_link;
      TextView haveCodeLink = ViewBindings.findChildViewById(rootView, viewId);
      if (haveCodeLink == null) {
        break missingId;
      }

      viewId = ViewIds.tv_promo_see_all_link;
      TextView seeAllLink = ViewBindings.findChildViewById(rootView, viewId);
      if (seeAllLink == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every @NonNull field is filled.
      return new PromoInputBinding(rootView, applyButton, promoInput, promoIcon, inputContainer, titleContainer, haveCodeLink, seeAllLink);
    }

    // Resolves the failing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
