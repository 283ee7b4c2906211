/*
 * Binds the rating text, rating bar and review count of a reviews layout. inflate puts the layout
 * straight into parent and binds against parent, so the binding's root is the caller's container
 * and parent is required. bind on its own can be used when the views are already in place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.StoreRatingBar;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ReviewsViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever parent or view was passed in, with no single
   * layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final StoreRatingBar ratingBar;

  @NonNull
  public final TextView reviewsCount;

  private ReviewsViewBinding(@NonNull View rootView, @NonNull TextView rating,
      @NonNull StoreRatingBar ratingBar, @NonNull TextView reviewsCount) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingBar = ratingBar;
    this.reviewsCount = reviewsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message parent, before any inflation, because the
    // views would have nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the result, so every child lookup
    // below happens under parent.
    inflater.inflate(LayoutResources.layout_reviews_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.review_rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = ViewIds.review_rating_bar;
      StoreRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.reviews_count_value;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts a view of any type as long as the three
      // children are under it.
      return new ReviewsViewBinding(rootView, rating, ratingBar, reviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
