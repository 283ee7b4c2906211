/*
 * Binds the personalization layout: a linear root with a fields container plus three included
 * sub-layouts, each wrapped in its own binding. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds the container directly; for each include, it finds that
 * include's root view by ID and delegates to the sub-layout's own bind. Anything a nested bind
 * throws propagates out of this one unchanged. The result exposes the nested bindings as fields,
 * through which callers reach their children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutPersonalizationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final PersonalizationInfoBinding personalizationIncluded;

  @NonNull
  public final AddPersonalizationBinding personalizationNotIncluded;

  @NonNull
  public final PersonalizationBinding personalizationToAdd;

  private LayoutPersonalizationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldsContainer,
      @NonNull PersonalizationInfoBinding personalizationIncluded,
      @NonNull AddPersonalizationBinding personalizationNotIncluded,
      @NonNull PersonalizationBinding personalizationToAdd) {
    this.rootView = rootView;
    this.fieldsContainer = fieldsContainer;
    this.personalizationIncluded = personalizationIncluded;
    this.personalizationNotIncluded = personalizationNotIncluded;
    this.personalizationToAdd = personalizationToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalizationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view. The addView
    // below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(LayoutResources.layout_personalization_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizationViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here jumps to the throw with id naming the last lookup tried. For example, if the
    // personalizationNotIncluded view is absent, personalizationIncluded has already been bound,
    // and the message names personalizationNotIncluded.
    missingId: {
      id = ViewIds.displayable_fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = ViewIds.personalizationIncluded;
      View personalizationIncluded = ViewBindings.findChildViewById(rootView, id);
      if (personalizationIncluded == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so the nested bind always receives a
      // non-null root.
      PersonalizationInfoBinding binding_personalizationIncluded = PersonalizationInfoBinding.bind(personalizationIncluded);

      id = ViewIds.personalizationNotIncluded;
      View personalizationNotIncluded = ViewBindings.findChildViewById(rootView, id);
      if (personalizationNotIncluded == null) {
        break missingId;
      }
      AddPersonalizationBinding binding_personalizationNotIncluded = AddPersonalizationBinding.bind(personalizationNotIncluded);

      id = ViewIds.personalizationToAdd;
      View personalizationToAdd = ViewBindings.findChildViewById(rootView, id);
      if (personalizationToAdd == null) {
        break missingId;
      }
      PersonalizationBinding binding_personalizationToAdd = PersonalizationBinding.bind(personalizationToAdd);

      return new LayoutPersonalizationViewBinding((LinearLayout) rootView, fieldsContainer,
          binding_personalizationIncluded, binding_personalizationNotIncluded,
          binding_personalizationToAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
