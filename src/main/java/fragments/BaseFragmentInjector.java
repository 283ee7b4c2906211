/*
 * Supplies AppBaseFragment with its analytics managers, configuration, navigation, session and
 * data-store objects through static setters, each of which assigns one public field of the given
 * fragment. A setter touches only its own field, so skipping a call just leaves that field at
 * whatever it held before. Much of this set matches BaseActivityInjector's, but the fragment keeps
 * some values under different field names, such as featureAdapter and loggedInUser.
 */
package fragments;

import app.session.AuthenticationChecker;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.PermissionManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.ui.fragments.AppBaseFragment;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.GetCurrentBasket;

import app.ui.interaction.MainActivityNavigator;

import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener;

import app.loading.LoadContext;

import dagger.MembersInjector;

/**
 * Static setters for AppBaseFragment fields. Each stores its value as given, null included, and they
 * can be called in any order. Several names differ from the field set, so go by the parameter
 * type.
 */
public abstract class BaseFragmentInjector implements MembersInjector<AppBaseFragment> {

    /**
     * Each analytics manager has its own setter, so either one can be left unset independently of
     * the other.
     */
    public static void injectAdobeAnalyticsManager(
            AppBaseFragment instance,
            AdobeAnalyticsManager adobeAnalyticsManager) {
        instance.adobeAnalyticsManager = adobeAnalyticsManager;
    }

    public static void injectCheckoutAnalyticsManager(
            AppBaseFragment instance,
            CheckoutAnalyticsManager checkoutAnalyticsManager) {
        instance.checkoutAnalyticsManager = checkoutAnalyticsManager;
    }

    /**
     * Writes environmentConfiguration; the method name drops the Environment prefix.
     */
    public static void injectConfiguration(
            AppBaseFragment instance,
            EnvironmentConfiguration environmentConfiguration) {
        instance.environmentConfiguration = environmentConfiguration;
    }

    /**
     * Takes a ContentCustomControllerAdapter but writes it to featureAdapter. BaseActivity keeps
     * the same type in contentCustomControllerAdapter.
     */
    public static void injectContentCustomControllerAdapter(
            AppBaseFragment instance,
            ContentCustomControllerAdapter featureAdapter) {
        instance.featureAdapter = featureAdapter;
    }

    /**
     * Stores the GetCurrentBasket use case in basketCache; no session provider is set here.
     */
    public static void injectSessionProvider(AppBaseFragment instance, GetCurrentBasket basketCache) {
        instance.basketCache = basketCache;
    }

    /**
     * Stores the AuthenticationChecker in loggedInUser; the activity-side equivalent is
     * BaseActivityInjector.injectCartBridge.
     */
    public static void injectTracker(AppBaseFragment instance, AuthenticationChecker loggedInUser) {
        instance.loggedInUser = loggedInUser;
    }

    /**
     * Takes a LoadContext, unlike BaseActivityInjector.injectPreferences, which takes a
     * GetBasketItemCount. The two live in different classes, so sharing a name causes no clash.
     */
    public static void injectPreferences(AppBaseFragment instance, LoadContext loadContext) {
        instance.loadContext = loadContext;
    }

    public static void injectNavigator(
            AppBaseFragment instance,
            MainActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPermissionManager(AppBaseFragment instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * Stores a PromotionBanner click listener in promoBannerListener; no consent object is
     * involved.
     */
    public static void injectConsentManager(AppBaseFragment instance, OnPromotionClickListener promoBannerListener) {
        instance.promoBannerListener = promoBannerListener;
    }

    public static void injectRemoteConfigurationManager(
            AppBaseFragment instance,
            RemoteConfigurationManager remoteConfigurationManager) {
        instance.remoteConfigurationManager = remoteConfigurationManager;
    }

    public static void injectSessionHelper(
            AppBaseFragment instance,
            SessionHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectShopDisneyDataStore(
            AppBaseFragment instance,
            ShopDisneyDataStore shopDisneyDataStore) {
        instance.shopDisneyDataStore = shopDisneyDataStore;
    }

    public static void injectUserProfile(
            AppBaseFragment instance,
            UserProfile userProfile) {
        instance.userProfile = userProfile;
    }
}
