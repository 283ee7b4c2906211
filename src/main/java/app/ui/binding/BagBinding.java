/*
 * Holds direct references to the views of the bag screen, found once by bind() from a root view
 * that already exists and exposed as public final fields. bind() looks up each ID in turn. A
 * missing required view jumps to one error path that reports the resource name of the first ID not
 * found. The app bar, background shadow and container may be absent and stay null. The totals area
 * is wrapped by a nested MyBagCheckoutBinding, so its inner views are checked during the same
 * call, and bind() is the only way to build an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.DialogDrawerWidget;
import com.google.android.material.appbar.AppBarLayout;

import app.resources.ViewIds;

public final class BagBinding implements ViewBinding {
  @NonNull private final View rootView;

  @Nullable public final AppBarLayout appBar;
  @NonNull public final LinearLayout headerContainer;
  @NonNull public final View editOptionsDrawer;
  @NonNull public final View informationDrawer;
  /**
   * Not the view itself but a nested binding built from the view found under layout_my_bag_totals,
   * so the totals' inner views are reached through it.
   */
  @NonNull public final MyBagCheckoutBinding totalsSummary;
  /**
   * Like appBar, this and container may be null when the layout lacks them.
   */
  @Nullable public final View backgroundShadow;
  @Nullable public final ConstraintLayout container;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final DialogDrawerWidget removeProductDrawer;
  @NonNull public final FrameLayout totalsAndCtaContainer;
  @NonNull public final BottomDrawerWidget totalsDrawer;

  private BagBinding(@NonNull View rootView, @Nullable AppBarLayout appBar,
                     @NonNull LinearLayout headerContainer, @NonNull View editOptionsDrawer,
                     @NonNull View informationDrawer, @NonNull MyBagCheckoutBinding totalsSummary,
                     @Nullable View backgroundShadow, @Nullable ConstraintLayout container,
                     @NonNull RecyclerView recyclerView, @NonNull DialogDrawerWidget removeProductDrawer,
                     @NonNull FrameLayout totalsAndCtaContainer,
                     @NonNull BottomDrawerWidget totalsDrawer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.editOptionsDrawer = editOptionsDrawer;
    this.informationDrawer = informationDrawer;
    this.totalsSummary = totalsSummary;
    this.backgroundShadow = backgroundShadow;
    this.container = container;
    this.recyclerView = recyclerView;
    this.removeProductDrawer = removeProductDrawer;
    this.totalsAndCtaContainer = totalsAndCtaContainer;
    this.totalsDrawer = totalsDrawer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the missing resource. For example, if every view up to
   * editOptionsDrawer is found but information_bottom_drawer is not, viewId still holds that ID at
   * the break, and the message ends with its resource name.
   */
  @NonNull
  public static BagBinding bind(@NonNull View rootView) {
    // Not required to be present.
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ViewIds.bag_app_bar);

    // viewId is updated before each required lookup, so on a break it holds exactly the ID that
    // failed.
    int viewId = ViewIds.bag_header_container;
    // Every break leaves this block and falls through to the throw below; only a complete set of
    // required views reaches the return.
    missingId: {
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (headerContainer == null) {
        break missingId;
      }

      viewId = ViewIds.edit_options_drawer;
      View editOptionsDrawer = ViewBindings.findChildViewById(rootView, viewId);
      if (editOptionsDrawer == null) {
        break missingId;
      }

      viewId = ViewIds.information_bottom_drawer;
      View informationDrawer = ViewBindings.findChildViewById(rootView, viewId);
      if (informationDrawer == null) {
        break missingId;
      }

      viewId = ViewIds.layout_my_bag_totals;
      View totalsSummary = ViewBindings.findChildViewById(rootView, viewId);
      if (totalsSummary == null) {
        break missingId;
      }
      // Binding the nested totals layout here means a failure inside that call propagates out and
      // stops this bind before the later lookups run.
      MyBagCheckoutBinding bindTotalsSummary = MyBagCheckoutBinding.bind(totalsSummary);

      // Not required to be present.
      View backgroundShadow = ViewBindings.findChildViewById(rootView, ViewIds.my_bag_background_shadow);
      // Optional like backgroundShadow: a null result is stored as is, not treated as an error.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, ViewIds.my_bag_container);

      viewId = ViewIds.my_bag_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
      if (recyclerView == null) {
        break missingId;
      }

      viewId = ViewIds.remove_product_dialog_drawer;
      DialogDrawerWidget removeProductDrawer = ViewBindings.findChildViewById(rootView, viewId);
      if (removeProductDrawer == null) {
        break missingId;
      }

      viewId = ViewIds.totals_and_cta_container;
      FrameLayout totalsAndCtaContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (totalsAndCtaContainer == null) {
        break missingId;
      }

      viewId = ViewIds.totals_drawer;
      BottomDrawerWidget totalsDrawer = ViewBindings.findChildViewById(rootView, viewId);
      if (totalsDrawer == null) {
        break missingId;
      }

      return new BagBinding(rootView, appBar, headerContainer, editOptionsDrawer, informationDrawer, bindTotalsSummary, backgroundShadow, container, recyclerView, removeProductDrawer, totalsAndCtaContainer, totalsDrawer);
    }

    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
