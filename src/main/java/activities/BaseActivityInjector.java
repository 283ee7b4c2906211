/*
 * Holds one static setter per BaseActivity dependency, and each setter writes its argument
 * straight into a field of the given activity. There is no null check, no copy of the object and
 * no return value. The setters share no state and none reads another's field, so they can run in
 * any order, and a second call simply replaces the earlier value. Because BaseActivity sits in
 * another package, every target field must be public for these writes to compile. Several method
 * names do not match the type they take, so pick the setter by its parameter type.
 */
package activities;

import app.session.AuthenticationChecker;
import app.session.HighTrustChecker;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.QueueItManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.UserManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.ui.models.WishListViewModel;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper;

import app.checkout.payments.PaymentAnalyticsTracker;

import app.checkout2.ClearBasket;
import app.checkout2.GetBasketItemCount;

import app.sdk.SdkVersionConfigResolver;
import app.sdk.SystemStatusGate;

import app.target.TargetViewModel;

import app.ui.interaction.MainActivityNavigator;

import dagger.MembersInjector;

/**
 * Abstract, so it cannot be created directly; callers use the static setters without any injector
 * object.
 */
public abstract class BaseActivityInjector implements MembersInjector<BaseActivity> {
  
  /**
   * Stores the reference itself, so the activity shares the same UserProfile object as every other
   * holder of it.
   */
  public static void injectUserProfile(BaseActivity instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }


  public static void injectWishListViewModelFactory(
    BaseActivity instance, WishListViewModel.Factory wishListViewModelFactory) {
    instance.wishListViewModelFactory = wishListViewModelFactory;
  }

  public static void injectAdobeAnalyticsManager(
    BaseActivity instance, AdobeAnalyticsManager adobeAnalyticsManager) {
    instance.adobeAnalyticsManager = adobeAnalyticsManager;
  }

  public static void injectCartManager(BaseActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectCheckoutAnalyticsManager(
    BaseActivity instance, CheckoutAnalyticsManager checkoutAnalyticsManager) {
    instance.checkoutAnalyticsManager = checkoutAnalyticsManager;
  }

  /**
   * Writes environmentConfiguration; the method name drops the Environment prefix.
   */
  public static void injectConfiguration(
    BaseActivity instance, EnvironmentConfiguration environmentConfiguration) {
    instance.environmentConfiguration = environmentConfiguration;
  }

  public static void injectContentCustomControllerAdapter(
    BaseActivity instance,
    ContentCustomControllerAdapter contentCustomControllerAdapter) {
    instance.contentCustomControllerAdapter = contentCustomControllerAdapter;
  }

  /**
   * Despite its name, this stores the GetBasketItemCount use case in basketItemsCount.
   * BaseFragmentInjector has its own injectPreferences that takes a LoadContext instead.
   */
  public static void injectPreferences(BaseActivity instance, GetBasketItemCount basketItemsCount) {
    instance.basketItemsCount = basketItemsCount;
  }

  /**
   * Sets sdkVersionConfigResolver, not an event tracker.
   * UpgradeNotificationActivityInjector.injectUpgradeDependency writes the same type into that
   * activity.
   */
  public static void injectEventTracker(BaseActivity instance, SdkVersionConfigResolver sdkVersionConfigResolver) {
    instance.sdkVersionConfigResolver = sdkVersionConfigResolver;
  }

  /**
   * The parameter shares its type's name, and inside this method the identifier resolves to the
   * parameter, so the AuthenticationChecker passed in is what lands in authenticationChecker.
   */
  public static void injectCartBridge(BaseActivity instance, AuthenticationChecker AuthenticationChecker) {
    instance.authenticationChecker = AuthenticationChecker;
  }

  /**
   * Despite the name, this stores a HighTrustChecker in highTrustChecker; it is the only setter
   * here for that type.
   */
  public static void injectCheckoutBridge(BaseActivity instance, HighTrustChecker highTrustChecker) {
    instance.highTrustChecker = highTrustChecker;
  }

  /**
   * Stores a SystemStatusGate in systemStatusGate; no analytics object is set by this method.
   */
  public static void injectAnalyticsHelper(BaseActivity instance, SystemStatusGate systemStatusGate) {
    instance.systemStatusGate = systemStatusGate;
  }

  public static void injectMcpManager(BaseActivity instance, MCPManager mcpManager) {
    instance.mcpManager = mcpManager;
  }

  public static void injectMedalliaHelper(BaseActivity instance, MedalliaHelper medalliaHelper) {
    instance.medalliaHelper = medalliaHelper;
  }


  public static void injectNavigator(BaseActivity instance, MainActivityNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOcApiAdapter(BaseActivity instance, OCApiAdapter ocApiAdapter) {
    instance.ocApiAdapter = ocApiAdapter;
  }

  /**
   * Stores a PaymentAnalyticsTracker in paymentAnalyticsTracker, not an image loader.
   */
  public static void injectImageLoader(BaseActivity instance, PaymentAnalyticsTracker paymentAnalyticsTracker) {
    instance.paymentAnalyticsTracker = paymentAnalyticsTracker;
  }

  public static void injectPaymentFlowManager(
    BaseActivity instance, PaymentFlowWrapperManager paymentFlowWrapperManager) {
    instance.paymentFlowWrapperManager = paymentFlowWrapperManager;
  }

  public static void injectPermissionManager(BaseActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectProductListApi(BaseActivity instance, ProductListApi productListApi) {
    instance.productListApi = productListApi;
  }

  public static void injectQueueItManager(BaseActivity instance, QueueItManager queueItManager) {
    instance.queueItManager = queueItManager;
  }



  /**
   * Stores the ClearBasket use case in clearBasket; no settings object is involved.
   */
  public static void injectSettings(BaseActivity instance, ClearBasket clearBasket) {
    instance.clearBasket = clearBasket;
  }

  public static void injectRemoteConfigurationAdapter(
    BaseActivity instance, RemoteConfigurationAdapter remoteConfigurationAdapter) {
    instance.remoteConfigurationAdapter = remoteConfigurationAdapter;
  }

  public static void injectRemoteConfigurationManager(
    BaseActivity instance, RemoteConfigurationManager remoteConfigurationManager) {
    instance.remoteConfigurationManager = remoteConfigurationManager;
  }

  public static void injectSessionHelper(BaseActivity instance, SessionHelper sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }

  public static void injectShopDisneyDataStore(
    BaseActivity instance, ShopDisneyDataStore shopDisneyDataStore) {
    instance.shopDisneyDataStore = shopDisneyDataStore;
  }

  /**
   * Stores the TargetViewModel factory. BaseActivity holds a second view-model factory, which is
   * set separately by injectWishListViewModelFactory.
   */
  public static void injectFactory(
    BaseActivity instance,
    TargetViewModel.TargetViewModelFactory targetViewModelFactory) {
    instance.targetViewModelFactory = targetViewModelFactory;
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
