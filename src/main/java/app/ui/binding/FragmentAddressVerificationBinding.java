/*
 * Binds the address verification layout, whose ConstraintLayout root must contain a Button and a
 * RecyclerView. inflate creates the tree from R.layout.fragment_address_verification, and bind
 * checks both children before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;

public final class FragmentAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueToDelivery;

  /**
   * Same object as the root: bind casts the root once and passes it as both rootView and
   * container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvAddressVerification;

  private FragmentAddressVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button continueToDelivery,
      @NonNull RecyclerView rvAddressVerification) {
    this.rootView = rootView;
    this.container = container;
    this.continueToDelivery = continueToDelivery;
    this.rvAddressVerification = rvAddressVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_address_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continue_to_delivery;
      Button continueToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (continueToDelivery == null) {
        break missingId;
      }

      id = R.id.rv_address_verification;
      RecyclerView rvAddressVerification = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressVerification == null) {
        break missingId;
      }

      return new FragmentAddressVerificationBinding((ConstraintLayout) rootView, container,
          continueToDelivery, rvAddressVerification);
    }
    // Reached only by a break, when id holds the id whose lookup returned null. For example, if
    // the list is absent it holds R.id.rv_address_verification, and that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
