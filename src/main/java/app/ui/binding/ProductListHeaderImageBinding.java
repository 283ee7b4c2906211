/*
 * Binds the product list header, whose one required child is a background image under a
 * ConstraintLayout root. Both inflate overloads inflate detached and call bind. bind looks up the
 * image by ID and wraps the root, or throws naming the ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

/** Binding for product_list_header_image.xml (a ConstraintLayout root). */
public final class ProductListHeaderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBackgroundImage;

  private ProductListHeaderImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerBackgroundImage) {
    this.rootView = rootView;
    this.headerBackgroundImage = headerBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutResources.product_list_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListHeaderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.header_background_image;
      // A view at this ID that is not an ImageView throws ClassCastException on assignment.
      ImageView headerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws here even though the image was found.
      return new ProductListHeaderImageBinding((ConstraintLayout) rootView, headerBackgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the only ID this message can name is header_background_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
