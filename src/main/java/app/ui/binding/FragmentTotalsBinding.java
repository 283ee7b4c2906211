/*
 * Binds the totals fragment layout, whose root is a NestedScrollView. It covers an order summary
 * view, savings images, texts and a Lottie animation, two ConstraintLayout containers and an
 * included bag-checkout section. bind resolves ten ids one after another and turns the included
 * section into a MyBagCheckoutBinding. Only when all ten are present does it build the binding
 * with the root cast to NestedScrollView. A missing view stops the sequence at that id and raises
 * a NullPointerException naming it. inflate creates the tree, optionally adds it to parent and
 * binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.tdstoo.ui.compound_views.orderdetails.summary.OrderSummaryView;

import app.resources.LayoutResources;
import app.resources.ViewIds;

public final class FragmentTotalsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final OrderSummaryView bagOrderSummary;

  @NonNull
  public final ImageView bgSaves;

  @NonNull
  public final ImageView divider;

  /**
   * Nested binding for the included section, built from the view found under layout_my_bag_totals.
   */
  @NonNull
  public final MyBagCheckoutBinding layoutMyBagTotals;

  @NonNull
  public final ConstraintLayout lottieAnimationContainer;

  @NonNull
  public final TextView savesDetail;

  @NonNull
  public final LottieAnimationView savesLottieView;

  @NonNull
  public final TextView savesValue;

  @NonNull
  public final TextView todaySavingsTitle;

  @NonNull
  public final ConstraintLayout totalsContainer;

  private FragmentTotalsBinding(@NonNull NestedScrollView rootView,
      @NonNull OrderSummaryView bagOrderSummary, @NonNull ImageView bgSaves,
      @NonNull ImageView divider, @NonNull MyBagCheckoutBinding layoutMyBagTotals,
      @NonNull ConstraintLayout lottieAnimationContainer, @NonNull TextView savesDetail,
      @NonNull LottieAnimationView savesLottieView, @NonNull TextView savesValue,
      @NonNull TextView todaySavingsTitle, @NonNull ConstraintLayout totalsContainer) {
    this.rootView = rootView;
    this.bagOrderSummary = bagOrderSummary;
    this.bgSaves = bgSaves;
    this.divider = divider;
    this.layoutMyBagTotals = layoutMyBagTotals;
    this.lottieAnimationContainer = lottieAnimationContainer;
    this.savesDetail = savesDetail;
    this.savesLottieView = savesLottieView;
    this.savesValue = savesValue;
    this.todaySavingsTitle = todaySavingsTitle;
    this.totalsContainer = totalsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, and the error path reads it, so it must be set before each
    // lookup. With bg_saves present but divider absent, the block breaks with id equal to divider
    // and the message names divider.
    int id;
    missingId: {
      id = ViewIds.bagOrderSummary;
      // OrderSummaryView is a custom view. If the layout puts another view type under this id, the
      // cast fails with ClassCastException instead of taking the missing-id path.
      OrderSummaryView bagOrderSummary = (OrderSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (bagOrderSummary == null) {
        break missingId;
      }

      id = ViewIds.bg_saves;
      ImageView bgSaves = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgSaves == null) {
        break missingId;
      }

      id = ViewIds.divider;
      ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.layout_my_bag_totals;
      // The included layout is fetched as a plain View and only then passed to the nested bind,
      // which resolves the section's own children.
      View layoutMyBagTotals = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyBagTotals == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so if the nested bind throws, the five ids after it
      // are never checked.
      MyBagCheckoutBinding binding_layoutMyBagTotals = MyBagCheckoutBinding.bind(layoutMyBagTotals);

      id = ViewIds.lottie_animation_container;
      ConstraintLayout lottieAnimationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationContainer == null) {
        break missingId;
      }

      id = ViewIds.saves_detail;
      TextView savesDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savesDetail == null) {
        break missingId;
      }

      id = ViewIds.saves_lottie_view;
      // The cast ties this id to LottieAnimationView, so a different animation view type in the
      // layout breaks binding here.
      LottieAnimationView savesLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (savesLottieView == null) {
        break missingId;
      }

      id = ViewIds.saves_value;
      TextView savesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (savesValue == null) {
        break missingId;
      }

      id = ViewIds.today_savings_title;
      TextView todaySavingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (todaySavingsTitle == null) {
        break missingId;
      }

      id = ViewIds.totals_container;
      ConstraintLayout totalsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalsContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that isn't a NestedScrollView is caught only after
      // every child lookup has succeeded.
      return new FragmentTotalsBinding((NestedScrollView) rootView, bagOrderSummary, bgSaves,
          divider, binding_layoutMyBagTotals, lottieAnimationContainer, savesDetail,
          savesLottieView, savesValue, todaySavingsTitle, totalsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout params without adding the view, so attaching
    // happens at most once, through addView below.
    View root = inflater.inflate(LayoutResources.fragment_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
