/*
 * Binds the contact-us fragment layout under a FrameLayout root. Besides plain views, it finds two
 * included sub-layouts by id and builds nested bindings for them through ShopLoaderBinding.bind
 * and LayoutToolbarNoLogoNoSearchBinding.bind. Callers reach the inner views of those sub-layouts
 * through the progress and toolbarHeader fields. Lookups run in a fixed order, and the first
 * missing id ends binding with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentContactusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contactUsText;

  /**
   * Holds the nested binding of the included loader layout, not the include's root view.
   */
  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutToolbarNoLogoNoSearchBinding toolbarHeader;

  private FragmentContactusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactUsText, @NonNull ShopLoaderBinding progress,
      @NonNull ScrollView scrollView,
      @NonNull LayoutToolbarNoLogoNoSearchBinding toolbarHeader) {
    this.rootView = rootView;
    this.contactUsText = contactUsText;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The contactUsText field is filled from the contactUsTextView id, so a rename in the layout
      // must change this id and not the field.
      id = ViewIds.contactUsTextView;
      TextView contactUsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsText == null) {
        break missingId;
      }

      id = ViewIds.progress;
      // Fetched as a plain View because it is only handed to the nested bind below.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found. Nothing here catches its
      // exceptions, so a failure inside it leaves the later ids unchecked.
      ShopLoaderBinding binding_progress = ShopLoaderBinding.bind(progress);

      id = ViewIds.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar_header;
      View toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }
      LayoutToolbarNoLogoNoSearchBinding binding_toolbarHeader = LayoutToolbarNoLogoNoSearchBinding.bind(toolbarHeader);

      return new FragmentContactusBinding((FrameLayout) rootView, contactUsText, binding_progress,
          scrollView, binding_toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentContactusBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null, in which case the new root gets no layout params from a parent. When
    // parent is null, attachToParent must be false, because addView below is called on parent.
    View root = inflater.inflate(LayoutResources.fragment_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
