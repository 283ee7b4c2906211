/*
 * Injection entry points of the app's graph: each void method takes one object created elsewhere
 * and fills its injected fields, and the last five methods hand out objects from the graph. Java
 * picks among the inject overloads at compile time by the argument's declared type, so the type at
 * the call site decides which fields are filled.
 */
package app.di;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.models.CheckoutValues;
import com.evtetec.tdstoo.pushnotifications.DisneyStoreMessagingService;
import com.evtetec.tdstoo.pushnotifications.ShopDisneyMessagingService;
import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.tdstoo.ui.activities.TeldeZoActivity;
import com.evtetec.tdstoo.ui.activities.ToolbarActivity;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.fragments.AboutFragment;
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment;
import com.evtetec.tdstoo.ui.fragments.ContactUsFragment;
import com.evtetec.tdstoo.ui.fragments.FeaturedFragment;
import com.evtetec.tdstoo.ui.fragments.GuestSupportFragment;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.paymentsui.di.PaymentsComponent;

import app.session.AuthenticationChecker;

/**
 * The application's component, built once in AndroidApplication.initApplicationComponent
 * (AppComponentBase) and read through AndroidApplication.applicationComponent.
 */
public interface AppComponent {

  /**
   * Named apart from the inject overloads, so callers reach it only by this name; it fills the
   * application's own fields.
   */
  void injectAndroidApplication(AndroidApplication application);

  void inject(SplashActivity activity);

  void inject(BaseActivity activity);

  void inject(ToolbarActivity activity);

  void inject(TeldeZoActivity activity);

  /**
   * Written with its full package name, so this file needs no import for it; the same holds for
   * each fully qualified type below.
   */
  void inject(com.evtetec.tdstoo.ui.activities.SearchActivity activity);

  void inject(com.evtetec.tdstoo.ui.activities.PersonalizationActivity activity);

  void inject(BagActivity activity);

  void injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver);

  /**
   * Not a screen: code that creates a CheckoutValues must call this before its injected fields can
   * be read.
   */
  void inject(CheckoutValues checkoutValues);

  /**
   * Has its own name while the other messaging service goes through a plain inject overload, so
   * each is called by a different name.
   */
  void injectMessagingService(DisneyStoreMessagingService service);

  void inject(ShopDisneyMessagingService service);

  /**
   * Takes the base fragment type: a fragment passed under that type gets the fields this overload
   * covers, not those declared only in its subclass.
   */
  void inject(AppBaseFragment fragment);

  /** The product detail's drawers (reviews, review details, write a review, photo gallery, promotion, size chart). */
  void inject(app.review.ProductDetailBaseFragment fragment);

  void inject(app.productsize.SizeChartFragment fragment);

  void inject(FeaturedFragment fragment);

  void inject(com.evtetec.tdstoo.ui.purchase.PurchaseFragment fragment);

  void inject(AboutFragment fragment);

  void inject(ContactUsFragment fragment);

  void inject(GuestSupportFragment fragment);

  void inject(com.evtetec.tdstoo.ui.fragments.checkout.ContactInfoFragment instance);

  void inject(com.evtetec.tdstoo.ui.shipping.ShippingMethodsFragment instance);

  void inject(com.evtetec.tdstoo.ui.address.AddressBookFragment instance);

  void inject(com.evtetec.tdstoo.ui.payment.PaymentFlowWrapperFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressBookFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.profileinfo.CustomAppIconFragment instance);

  /**
   * The base drawer and the edit drawer have separate overloads, so an edit drawer passed under
   * its own type picks the EditProductDrawer overload and receives that class's fields.
   */
  void inject(app.mybag.drawer.BaseBagDrawerFragment fragment);
  void inject(app.mybag.drawer.EditProductDrawer fragment);
  void inject(app.live.observers.EditProductFragment fragment);

  void inject(com.evtetec.tdstoo.ui.address.AddressFragment instance);

  void inject(com.evtetec.tdstoo.ui.addressVerification.AddressVerificationFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileNewAddressBookFragment instance);

  void inject(com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.order.detail.OrderDetailFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressVerificationFragment instance);

  void inject(app.wallet.hybrid.WalletHybridCardFragment instance);

  void inject(com.evtetec.tdstoo.ui.wedgits.EsrbView instance);

  void inject(com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable instance);

  void inject(com.evtetec.tdstoo.ui.fragments.productdetail.FlatProductDetailFragment instance);

  void inject(com.evtetec.tdstoo.ui.fragments.productdetail.CustomizableProductDetailFragment instance);

  void inject(app.browse2.BrowseTabFragment fragment);
  void inject(com.evtetec.tdstoo.ui.wishlist.WishListFragment fragment);

  void inject(com.evtetec.tdstoo.ui.payments.PaymentCardsWrapperFragment fragment);

  void inject(com.evtetec.tdstoo.ui.fragments.productlist.ProductListPagedFragment fragment);

  void inject(com.evtetec.tdstoo.ui.fragments.productlist.ProductListRefinementFragment fragment);

  /**
   * An activity listed among the fragments; its overload is chosen by type like any other, so its
   * place in the list has no effect.
   */
  void inject(com.evtetec.tdstoo.ui.activities.OrderConfirmationActivity instance);

  /**
   * Returns the AuthenticationChecker binding itself, not a boolean, despite the method's name.
   */
  AuthenticationChecker isLoggedInUser();

  PermissionManager permissionManager();

  /**
   * Exposes the commons and payments components, so code holding this one can reach their bindings
   * through them.
   */
  CommonsComponent getCommonsComponent();

  PaymentsComponent getPaymentsComponent();

  /** The dagger-android injector of the screens the app's modules contribute (the payments screens). */
  dagger.android.DispatchingAndroidInjector<Object> getAndroidInjector();
}
