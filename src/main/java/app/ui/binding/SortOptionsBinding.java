/*
 * Binds a ConstraintLayout root holding a custom floating-input spinner and a title TextView.
 * inflate creates the layout detached, optionally adds it to parent, and passes it to bind, which
 * looks both children up by id and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.wedgits.floatinginput.spinner.ShopDisneyFloatingInputSpinner;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopDisneyFloatingInputSpinner sortOptions;

  @NonNull
  public final TextView sortTitle;

  private SortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopDisneyFloatingInputSpinner sortOptions, @NonNull TextView sortTitle) {
    this.rootView = rootView;
    this.sortOptions = sortOptions;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is sort_options_view while the field is sortOptions; the spinner is searched first,
      // so its absence is reported even if the title is also absent.
      id = ViewIds.sort_options_view;
      ShopDisneyFloatingInputSpinner sortOptions = (ShopDisneyFloatingInputSpinner) ViewBindings.findChildViewById(rootView, id);
      if (sortOptions == null) {
        break missingId;
      }

      id = ViewIds.sort_title;
      TextView sortTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // Both children are non-null here, but the root cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SortOptionsBinding((ConstraintLayout) rootView, sortOptions, sortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point and must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(LayoutResources.sort_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SortOptionsBinding.bind(root);
  }
}
