/*
 * Binds the personalization view: a remove button, an information icon and two text views under a
 * ConstraintLayout root. Unlike the other bindings here, bind throws right after each failed
 * lookup instead of breaking out of a labelled block. There is no inflate method, so callers must
 * already hold the inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the personalization view layout.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class PersonalizationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final ImageButton addInformationIcon;

  // Same object as the private root, because bind passes the cast root view into both.
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView addPrice;

  @NonNull
  public final TextView addText;

  private PersonalizationBinding(@NonNull ConstraintLayout root, @NonNull Button removeButton,
                                 @NonNull ImageButton addInformationIcon,
                                 @NonNull ConstraintLayout container, @NonNull TextView addPrice,
                                 @NonNull TextView addText) {
    this.root = root;
    this.removeButton = removeButton;
    this.addInformationIcon = addInformationIcon;
    this.container = container;
    this.addPrice = addPrice;
    this.addText = addText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalizationBinding bind(@NonNull View view) {
      // Assigned inside each lookup call, so the same value feeds both the search and that
      // lookup's error message.
      int id;
      // Example: if no personalization_remove_button view exists, the throw fires here and names
      // that ID, and none of the later views are searched.
      Button removeButton = (Button) ViewBindings.findChildViewById(view, id = ViewIds.personalization_remove_button);
      if (removeButton == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageButton addInformationIcon =
              (ImageButton) ViewBindings.findChildViewById(view, id = ViewIds.personalization_to_add_information_icon);
      if (addInformationIcon == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Cast between lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException after the first two views were already found.
      ConstraintLayout container = (ConstraintLayout) view;
      TextView addPrice = (TextView) ViewBindings.findChildViewById(view, id = ViewIds.personalization_to_add_price);
      if (addPrice == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView addText = (TextView) ViewBindings.findChildViewById(view, id = ViewIds.personalization_to_add_text);
      if (addText == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // container is passed as both the root and the public container field.
      return new PersonalizationBinding(container, removeButton,
              addInformationIcon, container, addPrice, addText);
  }
}
