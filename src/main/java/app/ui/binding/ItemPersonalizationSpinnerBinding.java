/*
 * Binds the personalization dropdown row, which has a label and a spinner. inflate creates the row
 * detached and optionally attaches it. bind then resolves both children by ID and casts the root,
 * failing on the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

/** The item_personalization_spinner layout: a dropdown personalization field and its label. */
public final class ItemPersonalizationSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final Spinner personalizationSpinner;

  private ItemPersonalizationSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull Spinner personalizationSpinner) {
    this.rootView = rootView;
    this.label = label;
    this.personalizationSpinner = personalizationSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the row's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutResources.item_personalization_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizationSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up before the spinner, so if both are missing only the label's ID
    // appears in the exception.
    missingId: {
      id = ViewIds.label;
      // The result is typed by this assignment, so a view of another class at this ID throws
      // ClassCastException, not the missing-view exception.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.personalization_spinner;
      Spinner personalizationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemPersonalizationSpinnerBinding((LinearLayout) rootView, label, personalizationSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
