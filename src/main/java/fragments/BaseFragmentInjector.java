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
import com.evtetec.tdstoo.ui.fragments.BaseFragment2;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.checkout2.GetCurrentBasket;

import app.ui.interaction.MainActivityNavigator;

import com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener;

import app.loading.LoadContext;

import dagger.MembersInjector;

/**
 * Static setters for BaseFragment2 fields. Each stores its value as given, null included, and they
 * can be called in any order. Several names differ from the field set, so go by the parameter
 * type.
 */
public abstract class BaseFragmentInjector implements MembersInjector<BaseFragment2> {

    public static void injectAdobeAnalyticsManager(
            BaseFragment2 instance,
            AdobeAnalyticsManager adobeAnalyticsManager) {
        instance.adobeAnalyticsManager = adobeAnalyticsManager;
    }

    public static void injectCheckoutAnalyticsManager(
            BaseFragment2 instance,
            CheckoutAnalyticsManager checkoutAnalyticsManager) {
        instance.checkoutAnalyticsManager = checkoutAnalyticsManager;
    }

    public static void injectConfiguration(
            BaseFragment2 instance,
            EnvironmentConfiguration environmentConfiguration) {
        instance.environmentConfiguration = environmentConfiguration;
    }

    /**
     * Fills featureAdapter.
     */
    public static void injectContentCustomControllerAdapter(
            BaseFragment2 instance,
            ContentCustomControllerAdapter featureAdapter) {
        instance.featureAdapter = featureAdapter;
    }

    /**
     * Fills basketCache.
     */
    public static void injectSessionProvider(BaseFragment2 instance, GetCurrentBasket basketCache) {
        instance.basketCache = basketCache;
    }

    /**
     * Fills loggedInUser.
     */
    public static void injectTracker(BaseFragment2 instance, AuthenticationChecker loggedInUser) {
        instance.loggedInUser = loggedInUser;
    }

    /**
     * Fills loadContext.
     */
    public static void injectPreferences(BaseFragment2 instance, LoadContext loadContext) {
        instance.loadContext = loadContext;
    }

    public static void injectNavigator(
            BaseFragment2 instance,
            MainActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPermissionManager(BaseFragment2 instance, PermissionManager permissionManager) {
        instance.permissionManager = permissionManager;
    }

    /**
     * Fills promoBannerListener with a ContactInfoHandler.
     */
    public static void injectConsentManager(BaseFragment2 instance, OnPromotionClickListener promoBannerListener) {
        instance.promoBannerListener = promoBannerListener;
    }

    public static void injectRemoteConfigurationManager(
            BaseFragment2 instance,
            RemoteConfigurationManager remoteConfigurationManager) {
        instance.remoteConfigurationManager = remoteConfigurationManager;
    }

    public static void injectSessionHelper(
            BaseFragment2 instance,
            SessionHelper sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectShopDisneyDataStore(
            BaseFragment2 instance,
            ShopDisneyDataStore shopDisneyDataStore) {
        instance.shopDisneyDataStore = shopDisneyDataStore;
    }

    public static void injectUserProfile(
            BaseFragment2 instance,
            UserProfile userProfile) {
        instance.userProfile = userProfile;
    }
}
