/*
 * Wraps an inflated product list header with typed references to its two text views and its image
 * view. Both inflate overloads load the layout and pass the root to bind, which is also the entry
 * point for a root that is already inflated. bind resolves the three children by ID and builds the
 * binding only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.LayoutResources;
import app.resources.ViewIds;

/** Binding for product_list_header_view.xml (a ConstraintLayout root). */
public final class ProductListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ImageView shadow;

  private ProductListHeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainText, @NonNull TextView subText, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.mainText = mainText;
    this.subText = subText;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that parent only supplies layout params, and it is added
    // afterwards when asked; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutResources.product_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID it just
    // tried. If mainText and subText are found but shadow is not, the exception names the shadow
    // resource.
    missingId: {
      id = ViewIds.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = ViewIds.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = ViewIds.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after all three children were found.
      return new ProductListHeaderViewBinding((ConstraintLayout) rootView, mainText, subText, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
