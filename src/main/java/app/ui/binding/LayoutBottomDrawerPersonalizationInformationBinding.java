/*
 * Gives typed access to the personalization information drawer layout: a scrolling root holding
 * four text views and a close button. inflate produces the tree from the layout resource and
 * defers to bind. bind resolves each child by ID and builds the binding only if all five exist;
 * otherwise it throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class LayoutBottomDrawerPersonalizationInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView guidelinesText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Private so that instances come only from bind, after every child has been checked non-null.
   */
  private LayoutBottomDrawerPersonalizationInformationBinding(@NonNull ScrollView rootView,
      @NonNull TextView guidelinesText, @NonNull TextView noteText, @NonNull TextView termsText,
      @NonNull TextView titleText, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.guidelinesText = guidelinesText;
    this.noteText = noteText;
    this.termsText = termsText;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDrawerPersonalizationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutResources.layout_bottom_drawer_personalization_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDrawerPersonalizationInformationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, carrying the failing ID in
    // id. Checks run in field order, so a layout missing both the note and the close button
    // reports the note's ID, since the note is checked first.
    missingId: {
      id = ViewIds.personalization_information_guidelines_tv;
      TextView guidelinesText = ViewBindings.findChildViewById(rootView, id);
      if (guidelinesText == null) {
        break missingId;
      }

      id = ViewIds.personalization_information_note_tv;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.personalization_information_terms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = ViewIds.personalization_information_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.perzonalization_information_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the bound view is a ScrollView.
      return new LayoutBottomDrawerPersonalizationInformationBinding((ScrollView) rootView, guidelinesText, noteText,
          termsText, titleText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
