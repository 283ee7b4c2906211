/*
 * Wraps the personalization screen's layout in one object whose fields hold its children, so
 * callers reach each view without repeated lookups. The inflate methods build the view tree and
 * pass its root to bind, which is the only place the fields are filled. bind can also be called
 * directly on a tree inflated elsewhere. bind either returns a binding built from views it found
 * or throws, so an instance never exists with a child lookup left unresolved.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class ActivityPersonalizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addToBag;

  @NonNull
  public final TextView description;

  /**
   * Holds the binding built over the included error layout view, not the view itself; progress and
   * toolbarLayout below are held the same way.
   */
  @NonNull
  public final ErrorMessageBinding errorMessageLayout;

  @NonNull
  public final LinearLayout personalizationItems;

  @NonNull
  public final LinearLayout personalizationLayout;

  @NonNull
  public final TextView personalizationMessage;

  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final ToolbarBinding2 toolbarLayout;

  private ActivityPersonalizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addToBag, @NonNull TextView description,
      @NonNull ErrorMessageBinding errorMessageLayout,
      @NonNull LinearLayout personalizationItems, @NonNull LinearLayout personalizationLayout,
      @NonNull TextView personalizationMessage, @NonNull ShopLoaderBinding progress,
      @NonNull ToolbarBinding2 toolbarLayout) {
    this.rootView = rootView;
    this.addToBag = addToBag;
    this.description = description;
    this.errorMessageLayout = errorMessageLayout;
    this.personalizationItems = personalizationItems;
    this.personalizationLayout = personalizationLayout;
    this.personalizationMessage = personalizationMessage;
    this.progress = progress;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root comes back detached and layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters here
    // and the addView below does the attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutResources.activity_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return, with id still
    // holding the id that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = ViewIds.add_to_bag;
      TextView addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.errorMessageLayout;
      View errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }
      // The found view is wrapped at once in its own binding type, and only that binding is kept.
      ErrorMessageBinding binding_errorMessageLayout = ErrorMessageBinding.bind(errorMessageLayout);

      id = ViewIds.personalization_items;
      LinearLayout personalizationItems = ViewBindings.findChildViewById(rootView, id);
      if (personalizationItems == null) {
        break missingId;
      }

      id = ViewIds.personalization_layout;
      LinearLayout personalizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizationLayout == null) {
        break missingId;
      }

      id = ViewIds.personalization_message;
      TextView personalizationMessage = ViewBindings.findChildViewById(rootView, id);
      if (personalizationMessage == null) {
        break missingId;
      }

      id = ViewIds.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      id = ViewIds.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbarLayout = ToolbarBinding2.bind(toolbarLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityPersonalizationBinding((RelativeLayout) rootView, addToBag, description,
          binding_errorMessageLayout, personalizationItems, personalizationLayout,
          personalizationMessage, binding_progress, binding_toolbarLayout);
    }
    // Example: if add_to_bag and description are found but errorMessageLayout is not, id still
    // holds ViewIds.errorMessageLayout here, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
