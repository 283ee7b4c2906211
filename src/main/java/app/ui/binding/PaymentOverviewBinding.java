/*
 * Binds one payment row of an overview, whose root is a custom PaymentOverviewComponent containing
 * a divider, a payment image and two text views for the method and the detail. inflate creates the
 * tree from the payment overview item layout and passes it to bind. bind resolves the four child
 * ids in order and throws on the first one absent. Because the root is a custom view type,
 * getRoot() hands callers that component directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.compound_views.PaymentOverviewComponent;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class PaymentOverviewBinding implements ViewBinding {
  /**
   * Typed as the custom component, so the layout's top-level element must be a
   * PaymentOverviewComponent or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final PaymentOverviewComponent rootView;

  /**
   * Held as a plain View, so without a cast callers get only the View API, such as visibility and
   * layout.
   */
  @NonNull
  public final View dividerPaymentElement;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentDetail;

  @NonNull
  public final TextView paymentMethod;

  private PaymentOverviewBinding(@NonNull PaymentOverviewComponent rootView,
      @NonNull View dividerPaymentElement, @NonNull ImageView paymentImage,
      @NonNull TextView paymentDetail, @NonNull TextView paymentMethod) {
    this.rootView = rootView;
    this.dividerPaymentElement = dividerPaymentElement;
    this.paymentImage = paymentImage;
    this.paymentDetail = paymentDetail;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public PaymentOverviewComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.overview_item_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider_payment_element;
      View dividerPaymentElement = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentElement == null) {
        break missingId;
      }

      // The field name and the id differ: paymentImage maps to img_payment.
      id = ViewIds.img_payment;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = ViewIds.payment_detail;
      TextView paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = ViewIds.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      return new PaymentOverviewBinding((PaymentOverviewComponent) rootView,
          dividerPaymentElement, paymentImage, paymentDetail, paymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
