/*
 * Binds the contact-info screen: a NestedScrollView root containing a contact form view,
 * explanatory text and a review button. inflate creates the layout and delegates to bind. bind
 * casts the root first, then looks up the three children in order, throwing with the resource name
 * of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.evtetec.tdstoo.ui.wedgits.contactform.ContactInfoView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ContactInfoView contactFormView;

  @NonNull
  public final TextView explanatoryText;

  @NonNull
  public final Button reviewBtn;

  @NonNull
  public final NestedScrollView scrollView;

  private ContactInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull ContactInfoView contactFormView,
      @NonNull TextView explanatoryText, @NonNull Button reviewBtn) {
    this.rootView = rootView;
    this.contactFormView = contactFormView;
    this.explanatoryText = explanatoryText;
    this.reviewBtn = reviewBtn;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent,
    // and attachToParent alone decides whether addView runs.
    View root = inflater.inflate(LayoutResources.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // The root view doubles as the scroll view.
    NestedScrollView scrollView = (NestedScrollView) rootView;
    // The cast above runs before any lookup, so a root that is not a NestedScrollView throws
    // ClassCastException even when every id is present.
    int id;
    missingId: {
      // The order is form view, then explanatory text, then review button. If several are missing,
      // only the first in that order appears in the exception.
      id = ViewIds.contact_form_view;
      ContactInfoView contactFormView = ViewBindings.findChildViewById(rootView, id);
      if (contactFormView == null) {
        break missingId;
      }

      id = ViewIds.explanatory_text;
      TextView explanatoryText = ViewBindings.findChildViewById(rootView, id);
      if (explanatoryText == null) {
        break missingId;
      }

      id = ViewIds.review_btn;
      Button reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      // The one cast reference fills both the root and the scrollView parameters, which makes
      // getRoot() and the scrollView field the same object.
      return new ContactInfoBinding(scrollView, scrollView, contactFormView, explanatoryText,
          reviewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id held when the block was left, which is
    // always the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
