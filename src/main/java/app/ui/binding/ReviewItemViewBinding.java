/*
 * Binds one review entry under a ConstraintLayout root: body text, date, a custom rating bar, a
 * title and a nickname. inflate creates the entry and passes it to bind. bind resolves all five
 * children in a fixed order; the first missing child ends the search and is reported by resource
 * name. A returned holder therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.wedgits.StoreRatingBar;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentReview;

  @NonNull
  public final TextView dateOfReview;

  /**
   * A custom rating bar type; a view of another type under this id would make the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final StoreRatingBar ratingBar;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView userNickname;

  private ReviewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentReview, @NonNull TextView dateOfReview,
      @NonNull StoreRatingBar ratingBar, @NonNull TextView reviewTitle,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.contentReview = contentReview;
    this.dateOfReview = dateOfReview;
    this.ratingBar = ratingBar;
    this.reviewTitle = reviewTitle;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the entry's own root is returned, attaching it to the parent only when
    // asked.
    View root = inflater.inflate(LayoutResources.layout_review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is content_review, date_of_review, rating_bar, review_title, user_nickname; for
      // example, with both the rating bar and the nickname missing, rating_bar is reported and the
      // later lookups are skipped.
      id = ViewIds.content_review;
      TextView contentReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentReview == null) {
        break missingId;
      }

      id = ViewIds.date_of_review;
      TextView dateOfReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateOfReview == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      StoreRatingBar ratingBar = (StoreRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.review_title;
      TextView reviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = ViewIds.user_nickname;
      TextView userNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the entry root is not a ConstraintLayout.
      return new ReviewItemViewBinding((ConstraintLayout) rootView, contentReview, dateOfReview,
          ratingBar, reviewTitle, userNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
