/*
 * Binds the order history detail header: a back arrow, a bag icon, a close button and two text
 * views inside a ConstraintLayout root. bind looks up the five views in a fixed order, stops at
 * the first absent one and reports its resource name in a NullPointerException. inflate creates
 * the layout and passes it to bind, so both paths end in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.tdstoo.ui.wedgits.BagIconView;

import app.resources.LayoutResources;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code order_history_detail_header_view.xml} layout resource.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class OrderHistoryDetailHeaderBinding implements ViewBinding {
  // Reached only through getRoot; no public field repeats it.
  @NonNull private final ConstraintLayout root;

  @NonNull
  public final ImageButton backArrow;

  // The cast in bind requires the view under bag_icon to be a BagIconView or a subclass of it.
  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView placedDateText;

  private OrderHistoryDetailHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton backArrow, @NonNull BagIconView bagIcon,
      @NonNull ImageButton closeButton, @NonNull TextView mainText,
      @NonNull TextView placedDateText) {
    this.root = root;
    this.backArrow = backArrow;
    this.bagIcon = bagIcon;
    this.closeButton = closeButton;
    this.mainText = mainText;
    this.placedDateText = placedDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderHistoryDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labelled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = ViewIds.back_arrow;
      // A wrong view type under this ID fails at the cast with ClassCastException, before the null
      // check runs.
      ImageButton backArrow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = ViewIds.bag_icon;
      BagIconView bagIcon = (BagIconView) ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = ViewIds.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.main_text;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = ViewIds.placed_date_text;
      TextView placedDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (placedDateText == null) {
        break missingId;
      }

      // All five children were found, so the root is cast and the binding is built. This is the
      // only normal return.
      return new OrderHistoryDetailHeaderBinding((ConstraintLayout) rootView, backArrow, bagIcon,
          closeButton, mainText, placedDateText);
    }
    // Example: with the back arrow, bag icon and close button present but main_text absent, id
    // equals main_text here, and placed_date_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderHistoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters during inflation.
    View root = inflater.inflate(LayoutResources.order_history_detail_header_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
