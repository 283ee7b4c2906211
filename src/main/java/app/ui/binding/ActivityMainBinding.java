/*
 * Gives typed, non-null access to the views of the main activity layout. inflate builds the view
 * tree from R.layout.activity_main, and bind looks up each required child by id and passes the
 * results to the private constructor. Two children, errorMessage and progress, are wrapped in
 * their own bindings rather than stored as raw views. The whole tree is checked at bind time, so a
 * binding object never holds a missing view: if any child is absent, bind throws instead of
 * returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.wedgits.BagIconView;
import com.evtetec.tdstoo.ui.wedgits.SearchView;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;
import com.evtetec.tdstoo.ui.wedgits.toolbar.MainToolBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind. contentLayout holds this same object, because bind takes both from
   * casting the one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BagIconView bagIcon;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SearchView discreetSearchBar;

  /**
   * Sub-binding built from the child with id errorMessageLayout; its inner views are reached
   * through it.
   */
  @NonNull
  public final ErrorMessageBinding errorMessage;

  @NonNull
  public final FragmentContainerView mainNavHostFragment;

  @NonNull
  public final ConstraintLayout navContainerView;

  @NonNull
  public final BottomDrawerWidget notificationBottomDrawer;

  /**
   * Sub-binding built from the child with id progress, in the same way as errorMessage.
   */
  @NonNull
  public final ShopLoaderBinding progress;

  @NonNull
  public final View searchViewReference;

  @NonNull
  public final TextView siteDateBadge;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MainToolBar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BagIconView bagIcon, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout contentLayout, @NonNull SearchView discreetSearchBar,
      @NonNull ErrorMessageBinding errorMessage,
      @NonNull FragmentContainerView mainNavHostFragment,
      @NonNull ConstraintLayout navContainerView,
      @NonNull BottomDrawerWidget notificationBottomDrawer, @NonNull ShopLoaderBinding progress,
      @NonNull View searchViewReference, @NonNull TextView siteDateBadge,
      @NonNull TabLayout tabLayout, @NonNull MainToolBar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bagIcon = bagIcon;
    this.bottomNavigationView = bottomNavigationView;
    this.contentLayout = contentLayout;
    this.discreetSearchBar = discreetSearchBar;
    this.errorMessage = errorMessage;
    this.mainNavHostFragment = mainNavHostFragment;
    this.navContainerView = navContainerView;
    this.notificationBottomDrawer = notificationBottomDrawer;
    this.progress = progress;
    this.searchViewReference = searchViewReference;
    this.siteDateBadge = siteDateBadge;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root stays detached, and the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the inflated root, not the parent, is what gets bound. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block. The code after the block therefore sees the id of the first view not found.
    // Lookups run in a fixed order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null on a miss.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bag_icon;
      BagIconView bagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bagIcon == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.browseFiltersTabLayout_main_activity;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.disney_search_bar;
      SearchView discreetSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (discreetSearchBar == null) {
        break missingId;
      }

      id = R.id.errorMessageLayout;
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding always receives a found view.
      ErrorMessageBinding errorMessageBinding = ErrorMessageBinding.bind(errorMessage);

      id = R.id.main_nav_host_fragment;
      FragmentContainerView mainNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_container_view;
      ConstraintLayout navContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navContainerView == null) {
        break missingId;
      }

      id = R.id.notification_bottom_drawer;
      BottomDrawerWidget notificationBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (notificationBottomDrawer == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ShopLoaderBinding progressBinding = ShopLoaderBinding.bind(progress);

      id = R.id.search_view_reference;
      View searchViewReference = ViewBindings.findChildViewById(rootView, id);
      if (searchViewReference == null) {
        break missingId;
      }

      id = R.id.site_date_badge;
      TextView siteDateBadge = ViewBindings.findChildViewById(rootView, id);
      if (siteDateBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MainToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, appBar, bagIcon,
          bottomNavigationView, contentLayout, discreetSearchBar, errorMessageBinding,
          mainNavHostFragment, navContainerView, notificationBottomDrawer, progressBinding,
          searchViewReference, siteDateBadge, tabLayout, toolbar);
    }
    // For example, if bottom_navigation_view is absent, id still holds
    // R.id.bottom_navigation_view. getResourceName then yields a name of the form
    // package:id/bottom_navigation_view, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
