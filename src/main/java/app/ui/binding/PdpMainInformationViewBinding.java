/*
 * Binds the pdp main information layout, inflated straight into a caller-supplied parent. inflate
 * adds R.layout.pdp_main_information_view under parent and binds the parent, so getRoot returns
 * that parent. bind requires eleven children, among them badge views, a more-details button, an
 * EsrbView, a Lottie animation, rating views, and name and price texts. It throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.EsrbView;
import com.evtetec.tdstoo.ui.wedgits.StoreRatingBar;
import com.google.android.material.button.MaterialButton;

public final class PdpMainInformationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final MaterialButton btnMoreDetails;

  @NonNull
  public final EsrbView esrbView;

  @NonNull
  public final View moreTapArea;

  @NonNull
  public final LottieAnimationView pdpArrowAnimation;

  @NonNull
  public final TextView storeAverageRating;

  @NonNull
  public final StoreRatingBar storeRatingBar;

  @NonNull
  public final LinearLayout storeRatingContainer;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  /**
   * Called only from bind, once all eleven lookups have succeeded. Argument order must match the
   * fields: several arguments are TextViews, so a swap would still compile.
   */
  private PdpMainInformationViewBinding(@NonNull View rootView, @NonNull ImageView badgeIcon,
      @NonNull TextView badgeText, @NonNull MaterialButton btnMoreDetails,
      @NonNull EsrbView esrbView, @NonNull View moreTapArea,
      @NonNull LottieAnimationView pdpArrowAnimation, @NonNull TextView storeAverageRating,
      @NonNull StoreRatingBar storeRatingBar, @NonNull LinearLayout storeRatingContainer,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.btnMoreDetails = btnMoreDetails;
    this.esrbView = esrbView;
    this.moreTapArea = moreTapArea;
    this.pdpArrowAnimation = pdpArrowAnimation;
    this.storeAverageRating = storeAverageRating;
    this.storeRatingBar = storeRatingBar;
    this.storeRatingContainer = storeRatingContainer;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpMainInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before inflating, because the views are
    // attached to parent and parent becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent without keeping the inflated root; the following bind
    // searches the whole of parent.
    inflater.inflate(R.layout.pdp_main_information_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PdpMainInformationViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and each break leaves it on the failed id so the message
    // below can name it.
    int id;
    missingId: {
      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.btn_more_details;
      MaterialButton btnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetails == null) {
        break missingId;
      }

      id = R.id.esrb_view;
      EsrbView esrbView = ViewBindings.findChildViewById(rootView, id);
      if (esrbView == null) {
        break missingId;
      }

      // Looked up with the mixed-case id moreTapArea, unlike the snake_case ids around it; the id
      // must match the layout exactly.
      id = R.id.moreTapArea;
      View moreTapArea = ViewBindings.findChildViewById(rootView, id);
      if (moreTapArea == null) {
        break missingId;
      }

      id = R.id.pdp_arrow_animation;
      LottieAnimationView pdpArrowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pdpArrowAnimation == null) {
        break missingId;
      }

      id = R.id.store_average_rating;
      TextView storeAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (storeAverageRating == null) {
        break missingId;
      }

      id = R.id.store_rating_bar;
      StoreRatingBar storeRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingBar == null) {
        break missingId;
      }

      id = R.id.store_rating_container;
      LinearLayout storeRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingContainer == null) {
        break missingId;
      }

      // These two ids mix underscores and camel case (txt_productName, txt_productPrice), while
      // the field names drop the underscore.
      id = R.id.txt_productName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_productPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      return new PdpMainInformationViewBinding(rootView, badgeIcon, badgeText, btnMoreDetails,
          esrbView, moreTapArea, pdpArrowAnimation, storeAverageRating, storeRatingBar,
          storeRatingContainer, txtProductName, txtProductPrice);
    }
    // For example, with every view present except the price text, the first ten lookups pass, id
    // ends as R.id.txt_productPrice, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
