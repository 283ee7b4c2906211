/*
 * Binds one radio-list row: a ConstraintLayout holding a radio button, a title and a description.
 * inflate builds the row detached, optionally adds it to parent, and hands the root to bind. bind
 * resolves the three children in the order radio button, description, title, and throws with the
 * resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadiolistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private RadiolistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiolistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the row. With attachToParent false, the caller
    // gets a detached row and must add it to a container itself.
    View root = inflater.inflate(LayoutResources.layout_radiolist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiolistItemBinding bind(@NonNull View rootView) {
    int id;
    // If the radio button is missing, the description and title are never looked up, and only the
    // radio button's id is reported.
    missingId: {
      id = ViewIds.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all three children were found.
      return new RadiolistItemBinding((ConstraintLayout) rootView, radioButton, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
