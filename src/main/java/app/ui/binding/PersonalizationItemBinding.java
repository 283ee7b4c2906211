/*
 * Binds one personalization row, a LinearLayout holding a label and an editable text field.
 * inflate creates the row detached, adds it to parent only on request and binds the new row; bind
 * can also be called directly on an existing row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PersonalizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText personalization;

  private PersonalizationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull EditText personalization) {
    this.rootView = rootView;
    this.label = label;
    this.personalization = personalization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.item_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalizationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.label;
      // The label lookup comes first, so a row missing both children is reported as missing label.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.personalization;
      EditText personalization = ViewBindings.findChildViewById(rootView, id);
      if (personalization == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the getRoot return type, so callers can use LinearLayout
      // methods on getRoot without their own cast.
      return new PersonalizationItemBinding((LinearLayout) rootView, label, personalization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
