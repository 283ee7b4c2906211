/*
 * Binds a chip view built from a flexbox chip group and a title. inflate adds the layout's views
 * directly into parent and binds parent, so getRoot returns that container. bind finds the group,
 * then the title, and throws with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class RecommenderChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout chipGroup;

  @NonNull
  public final TextView chipTitle;

  private RecommenderChipBinding(@NonNull View rootView, @NonNull FlexboxLayout chipGroup,
      @NonNull TextView chipTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipTitle = chipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommenderChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because parent becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so the lookups in bind search parent's children
    // rather than a separate new root.
    inflater.inflate(LayoutResources.recommender_no_result_chip_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecommenderChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group is checked before the title, so if both are missing the group's id is the one
      // reported.
      id = ViewIds.recommenderChipGroup;
      FlexboxLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ViewIds.recommenderChipTitle;
      TextView chipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so it is the same container that was passed to inflate.
      return new RecommenderChipBinding(rootView, chipGroup, chipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
