/*
 * Binds a layout whose root is itself a ContentItemView, with no children looked up. bind casts
 * the root once and stores it twice, so contentItem and getRoot() return the same object; inflate
 * creates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;

import app.resources.LayoutResources;
import androidx.viewbinding.ViewBinding;

public final class SquareCarouselContentBinding implements ViewBinding {
  @NonNull
  private final ContentItemView rootView;

  @NonNull
  public final ContentItemView contentItem;

  private SquareCarouselContentBinding(
      @NonNull ContentItemView rootView,
      @NonNull ContentItemView contentItem) {
    this.rootView = rootView;
    this.contentItem = contentItem;
  }

  @Override
  @NonNull
  public ContentItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareCarouselContentBinding bind(@NonNull View rootView) {
        // Needed because a cast of null succeeds in Java; without this check, a null root would
        // produce a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
    ContentItemView contentItem = (ContentItemView) rootView;
    return new SquareCarouselContentBinding((ContentItemView) rootView, contentItem);
  }

  @NonNull
  public static SquareCarouselContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a ContentItemView, or the cast in bind throws ClassCastException.
    View root = inflater.inflate(LayoutResources.item_square_carousel_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SquareCarouselContentBinding.bind(root);
  }
}
