/*
 * Binds the esrb layout: a ConstraintLayout root holding a description TextView and an image.
 * inflate builds it from the esrb layout resource, optionally attaches it to the parent, and hands
 * it to bind. bind looks up the description and then the image, and throws naming the first id
 * that is absent. The container field is not looked up; it is the root cast, so it refers to the
 * same view as getRoot().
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

public final class EsrbLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView esrbDescription;

  @NonNull
  public final ImageView esrbImage;

  @NonNull
  public final ConstraintLayout container;

  private EsrbLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView esrbDescription,
      @NonNull ImageView esrbImage, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.esrbDescription = esrbDescription;
    this.esrbImage = esrbImage;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsrbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.esrb_layout, parent, false);
    // attachToParent true with a null parent throws from addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsrbLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.esrb_description;
      TextView esrbDescription = ViewBindings.findChildViewById(rootView, id);
      if (esrbDescription == null) {
        break missingId;
      }

      id = ViewIds.esrb_image;
      ImageView esrbImage = ViewBindings.findChildViewById(rootView, id);
      if (esrbImage == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root is cast twice to the same type, and both arguments are the same object.
      return new EsrbLayoutBinding((ConstraintLayout) rootView, esrbDescription, esrbImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
