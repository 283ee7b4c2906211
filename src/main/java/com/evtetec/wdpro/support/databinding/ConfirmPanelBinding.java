/*
 * Connects the confirm panel layout to its yes, no and title TextViews and to the panel
 * LinearLayout, which is the root itself. inflate builds the tree from the layout resource and
 * passes its root to bind. bind casts the root first, then looks up no, title and yes in that
 * order. It builds the holder only when all three are found, otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.evtetec.wdpro.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.R;

public final class ConfirmPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separate child.
   */
  public final LinearLayout confirmPanel;

  public final TextView confirmPanelNo;

  public final TextView confirmPanelTitle;

  public final TextView confirmPanelYes;

  private ConfirmPanelBinding(LinearLayout rootView, LinearLayout confirmPanel,
      TextView confirmPanelNo, TextView confirmPanelTitle,
      TextView confirmPanelYes) {
    this.rootView = rootView;
    this.confirmPanel = confirmPanel;
    this.confirmPanelNo = confirmPanelNo;
    this.confirmPanelTitle = confirmPanelTitle;
    this.confirmPanelYes = confirmPanelYes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmPanelBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the panel root. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.confirm_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmPanelBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block to the exception, with id still set to the failed
    // lookup.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout confirmPanel = (LinearLayout) rootView;

      id = R.id.confirm_panel_no;
      // The no button is checked before title and yes. If several are missing, the message names
      // confirm_panel_no.
      TextView confirmPanelNo = ViewBindings.findChildViewById(rootView, id);
      if (confirmPanelNo == null) {
        break missingId;
      }

      id = R.id.confirm_panel_title;
      TextView confirmPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPanelTitle == null) {
        break missingId;
      }

      id = R.id.confirm_panel_yes;
      TextView confirmPanelYes = ViewBindings.findChildViewById(rootView, id);
      if (confirmPanelYes == null) {
        break missingId;
      }

      // The root reference is passed both as rootView and as confirmPanel.
      return new ConfirmPanelBinding((LinearLayout) rootView, confirmPanel, confirmPanelNo,
          confirmPanelTitle, confirmPanelYes);
    }
    // Gives the full resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
