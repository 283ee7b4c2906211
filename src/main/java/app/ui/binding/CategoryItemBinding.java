/*
 * Binds a tile whose ConstraintLayout root is also exposed as container, plus two images, a plain
 * View and a title. bind checks the four children in a fixed order and stops at the first one
 * absent, so the exception names only that id even if later ones are also absent. inflate builds
 * the layout and then delegates to bind.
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

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView categoryBackgroundImage;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final View categoryItemView;

  @NonNull
  public final TextView categoryTitle;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView categoryBackgroundImage,
      @NonNull ImageView categoryImage, @NonNull View categoryItemView,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.container = container;
    this.categoryBackgroundImage = categoryBackgroundImage;
    this.categoryImage = categoryImage;
    this.categoryItemView = categoryItemView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than looked up, because the root is the container; a root of
      // another type throws ClassCastException here, before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ViewIds.category_background_image;
      ImageView categoryBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryBackgroundImage == null) {
        break missingId;
      }

      id = ViewIds.category_image;
      ImageView categoryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = ViewIds.category_item_view;
      // Kept as a plain View with no cast, so a view of any type with this id is accepted.
      View categoryItemView = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemView == null) {
        break missingId;
      }

      id = ViewIds.category_title;
      TextView categoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) rootView, container, categoryBackgroundImage,
          categoryImage, categoryItemView, categoryTitle);
    }
    // For example, if both images are found but category_item_view is absent, the break leaves id
    // at ViewIds.category_item_view and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that both cases share the same bind path; attaching happens
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutResources.category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CategoryItemBinding.bind(root);
  }
}
