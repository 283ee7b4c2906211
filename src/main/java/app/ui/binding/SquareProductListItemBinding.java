/*
 * Binds a square product tile whose ConstraintLayout root holds an icon, a name, a price, an
 * information message, a wish list checkbox and two image-and-text components. inflate builds the
 * tile from its layout resource. bind resolves seven children by id, casting the root partway
 * through the sequence, and throws at the first missing child. The itemLayout field and getRoot
 * refer to the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.ImageAndTextComponent;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class SquareProductListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * badgeInfo and offerTagInfo share a type but come from different ids, so they are distinct
   * views.
   */
  @NonNull
  public final ImageAndTextComponent badgeInfo;

  @NonNull
  public final TextView informationMessage;

  @NonNull
  public final ImageAndTextComponent offerTagInfo;

  @NonNull
  public final TextView priceText;

  /**
   * Not a child: bind fills it from the root cast, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView productItemIcon;

  @NonNull
  public final TextView productItemName;

  /**
   * Typed as CheckBox; a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox wishListIcon;

  private SquareProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageAndTextComponent badgeInfo, @NonNull TextView informationMessage,
      @NonNull ImageAndTextComponent offerTagInfo, @NonNull TextView priceText,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView productItemIcon,
      @NonNull TextView productItemName, @NonNull CheckBox wishListIcon) {
    this.rootView = rootView;
    this.badgeInfo = badgeInfo;
    this.informationMessage = informationMessage;
    this.offerTagInfo = offerTagInfo;
    this.priceText = priceText;
    this.itemLayout = itemLayout;
    this.productItemIcon = productItemIcon;
    this.productItemName = productItemName;
    this.wishListIcon = wishListIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutResources.square_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareProductListItemBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.badge_info;
      ImageAndTextComponent badgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (badgeInfo == null) {
        break missingId;
      }

      id = ViewIds.information_message;
      TextView informationMessage = ViewBindings.findChildViewById(rootView, id);
      if (informationMessage == null) {
        break missingId;
      }

      id = ViewIds.offer_tag_info;
      ImageAndTextComponent offerTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerTagInfo == null) {
        break missingId;
      }

      id = ViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This cast runs after four lookups succeed. With a wrong root type, the first four children
      // are found and then ClassCastException is thrown instead of a missing-id message.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.product_item_icon;
      ImageView productItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (productItemIcon == null) {
        break missingId;
      }

      id = ViewIds.product_item_name;
      TextView productItemName = ViewBindings.findChildViewById(rootView, id);
      if (productItemName == null) {
        break missingId;
      }

      // Example: if only the wish list icon is missing, the six prior lookups and the cast
      // succeed, and the block exits here with id set to the wish list id.
      id = ViewIds.wish_list_icon;
      CheckBox wishListIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishListIcon == null) {
        break missingId;
      }

      return new SquareProductListItemBinding((ConstraintLayout) rootView, badgeInfo,
          informationMessage, offerTagInfo, priceText, itemLayout, productItemIcon, productItemName,
          wishListIcon);
    }
    // Resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
