/*
 * Binds a ConstraintLayout that holds an ImageView and a TextView for an empty-results message.
 * Its only entry point is bind, which NoResultsFoundBinding.bind calls with the view it finds
 * under the id sadnessView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SadnessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disneySadness;

  @NonNull
  public final TextView noResultsFoundText;

  private SadnessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disneySadness, @NonNull TextView noResultsFoundText) {
    this.rootView = rootView;
    this.disneySadness = disneySadness;
    this.noResultsFoundText = noResultsFoundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SadnessViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.disney_sadness;
      ImageView disneySadness = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disneySadness == null) {
        break missingId;
      }

      // Reached only when the image was found; if this text is absent, the exception names
      // no_results_found_text and also propagates out of NoResultsFoundBinding.bind.
      id = ViewIds.no_results_found_text;
      TextView noResultsFoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundText == null) {
        break missingId;
      }

      return new SadnessViewBinding((ConstraintLayout) rootView, disneySadness, noResultsFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
