/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. inflate adds
 * R.layout.layout_checkout_item_text_arrow under parent and then binds the parent itself, so
 * getRoot returns that parent. bind requires an ImageView and a TextView among the root's
 * descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;

public final class LayoutCheckoutItemTextArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgArrowForward;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckoutItemTextArrowBinding(@NonNull View rootView,
      @NonNull ImageView imgArrowForward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgArrowForward = imgArrowForward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutItemTextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflation attaches to parent and bind uses it as root; a null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, unlike the detached
    // inflation used by the bindings that take attachToParent.
    inflater.inflate(R.layout.layout_checkout_item_text_arrow, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCheckoutItemTextArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_arrow_forward1;
      ImageView imgArrowForward = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowForward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so the parent's concrete type does not
      // matter.
      return new LayoutCheckoutItemTextArrowBinding(rootView, imgArrowForward, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
