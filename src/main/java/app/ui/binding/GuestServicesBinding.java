/*
 * Binds the order detail guest services layout, a ConstraintLayout root holding a title and a
 * content TextView. inflate builds the view with parent used only for layout parameters, adds it
 * to parent when attachToParent is true, and hands it to bind. bind stops at the first missing
 * child and reports its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class GuestServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guestServicesContent;

  @NonNull
  public final TextView guestServicesTitle;

  private GuestServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guestServicesContent, @NonNull TextView guestServicesTitle) {
    this.rootView = rootView;
    this.guestServicesContent = guestServicesContent;
    this.guestServicesTitle = guestServicesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, but it must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(LayoutResources.order_detail_guest_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestServicesBinding bind(@NonNull View rootView) {
    // Required children must be present; otherwise the id of the first missing one is reported.
    int id;
    // The content view is looked up before the title, so if both are missing the error names
    // guestServicesContent.
    missingId: {
      id = ViewIds.guestServicesContent;
      TextView guestServicesContent = ViewBindings.findChildViewById(rootView, id);
      if (guestServicesContent == null) {
        break missingId;
      }

      id = ViewIds.guestServicesTitle;
      TextView guestServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestServicesTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new GuestServicesBinding((ConstraintLayout) rootView, guestServicesContent,
          guestServicesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
