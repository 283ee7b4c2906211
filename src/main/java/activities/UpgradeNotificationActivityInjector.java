/*
 * Static setters for UpgradeNotificationActivity that mirror four of BaseActivityInjector's
 * setters; each is a plain field write with no checks.
 */
package activities;

import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.ui.activities.UpgradeNotificationActivity;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.sdk.SdkVersionConfigResolver;

import dagger.MembersInjector;

public abstract class UpgradeNotificationActivityInjector implements MembersInjector<UpgradeNotificationActivity> {

  public static void injectCheckoutAnalyticsManager(
          UpgradeNotificationActivity instance, CheckoutAnalyticsManager checkoutAnalyticsManager) {
    instance.checkoutAnalyticsManager = checkoutAnalyticsManager;
  }

  /**
   * Counterpart of BaseActivityInjector.injectEventTracker: both store a SdkVersionConfigResolver
   * in a field named sdkVersionConfigResolver.
   */
  public static void injectUpgradeDependency(UpgradeNotificationActivity instance, SdkVersionConfigResolver sdkVersionConfigResolver) {
    instance.sdkVersionConfigResolver = sdkVersionConfigResolver;
  }

  public static void injectShopDisneyDataStore(UpgradeNotificationActivity instance, ShopDisneyDataStore shopDisneyDataStore) {
    instance.shopDisneyDataStore = shopDisneyDataStore;
  }

  /**
   * The UserProfile reference is stored as given, so this activity and any other holder share the
   * same object.
   */
  public static void injectUserProfile(UpgradeNotificationActivity instance, UserProfile userProfile) {
    instance.userProfile = userProfile;
  }

}
