/*
 * Supplies the app's dependency bindings. Each method takes already-built dependencies as
 * parameters and returns one object. It does so in one of three ways: constructing it, fetching it
 * from a database or factory, or returning the parameter itself under an interface type. The only
 * state is the application passed to the constructor, which serves both as the Context and as the
 * owner of the default shared preferences. Environment configuration is built from the user
 * settings store, and four other providers read values straight from that configuration.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.configuration.Configuration;
import com.evtetec.tdstoo.configuration.ConfiguredAppSettings;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.configuration.EnvironmentConfigurationLoader;
import com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore;
import com.evtetec.tdstoo.managers.AdobeAnalyticsManager;
import com.evtetec.tdstoo.managers.CartManager;
import com.evtetec.tdstoo.managers.CartManagerFactory;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.FeatureTabDeserializer;
import com.evtetec.tdstoo.managers.QueueItManager;
import com.evtetec.tdstoo.managers.UserManager;
import com.evtetec.tdstoo.managers.UserManagerFactory;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.managers.sim.ISimCardManager;
import com.evtetec.tdstoo.managers.sim.SimCardManagerImpl;
import com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager;
import com.evtetec.tdstoo.model.database.WishListDatabase;
import com.evtetec.tdstoo.model.database.home.SectionContentDatabase;
import com.evtetec.tdstoo.network.ShopDisneyJwtCredentials;
import com.evtetec.tdstoo.network.jwt.JwtGoogleAuthCredentials;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation;
import com.evtetec.tdstoo.network.vppa.VPPAHashInformation;
import com.evtetec.tdstoo.utils.ApplicationUtils;
import com.evtetec.tdstoo.utils.crashhandling.CrashHelper;
import com.evtetec.tdstoo.utils.crashhandling.NewRelicCrashHelper;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper;
import com.evtetec.tdstoo.utils.medallia.MedalliaHelperImp;
import com.evtetec.wdpro.analytics.products.ProductsConfiguration;
import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import dao.HomePageDao;
import app.model.WishListDao;
import remoteconfig.cache.SessionSource;
import remoteconfig.cache.ShopRemoteConfigCache;
import remoteconfig.cache.UserInformationPrefs;
import remoteconfig.cache.UserSettingsPrefs;

public class AppModule {
    /**
     * Fixed for the module's lifetime. It is returned as the Context and also used directly for
     * the default shared preferences and for the helper built from the default token.
     */
    private final AndroidApplication application;

    public AppModule(AndroidApplication application) {
        this.application = application;
    }

    /**
     * The DAO comes from whichever database is passed in, so it shares that database instance
     * rather than opening its own.
     */
    WishListDao provideWishListDao(WishListDatabase database) {
        return database.wishListDao();
    }

    /**
     * Delegates to the database companion's getDatabase with the injected context. Whether
     * repeated calls yield the same database is decided there, not here.
     */
    WishListDatabase provideWishListDatabase(Context context) {
        return WishListDatabase.Companion.getDatabase(context);
    }

    /**
     * The application object itself, upcast, so every Context handed out from here lives as long
     * as the application.
     */
    Context provideContext() {
        return application;
    }

    /**
     * Binds the prefs-backed settings to the store interface by returning the very same object,
     * with no copy or wrapper. Remote configuration, session values and user information are bound
     * the same way below.
     */
    UserSettingsStore provideUserSettingsStore(UserSettingsPrefs userSettingsSource) {
        return userSettingsSource;
    }

    /**
     * Creation is deferred to createCartManager on the factory, so any choice of implementation
     * happens there.
     */
    CartManager provideCartManager(CartManagerFactory factory) {
        return factory.createCartManager();
    }

    CheckoutAnalyticsManager provideCheckoutAnalyticsManager(AdobeAnalyticsManager adobeAnalyticsManager) {
        return new CheckoutAnalyticsManager(adobeAnalyticsManager);
    }

    /**
     * The deserializer reads through the remote configuration cache and uses the Gson instance
     * passed in; neither is created here.
     */
    FeatureTabDeserializer provideFeatureTabDeserializer(RemoteConfigurationCache remoteConfigurationCache, Gson gson) {
        return new FeatureTabDeserializer(remoteConfigurationCache, gson);
    }

    /**
     * A plain Moshi with no custom adapters registered; each call builds a new instance.
     */
    Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }

    /**
     * Uses the module's application rather than an injected Context; provideContext returns that
     * same object, so both paths reach the same default preferences.
     */
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * A fresh products configuration is created for each formatting util, so no configuration
     * object is shared between utils.
     */
    ProductsCustomFormattingUtil provideProductsFormattingUtil() {
        return new ProductsCustomFormattingUtil(new ProductsConfiguration());
    }

    RemoteConfigurationCache provideRemoteConfigurationCache(ShopRemoteConfigCache remoteConfigurationCache) {
        return remoteConfigurationCache;
    }

    SessionValuesStore provideSessionValuesStore(SessionSource sessionSource) {
        return sessionSource;
    }

    /**
     * Requires a non-null configuration. The token is read straight from it, and the same
     * configuration goes to the build-info helper along with a fixed version string.
     */
    CrashHelper provideCrashHelper(Context context, EnvironmentConfiguration configuration) {
        return new NewRelicCrashHelper(context, configuration.getNewRelicToken(), "13.5.0", ApplicationUtils.getBuildInfo(context, configuration));
    }

    /**
     * Builds the environment from a loader given the name environments.json, with the user
     * settings store handed to load.
     */
    EnvironmentConfiguration provideConfiguration(Context context, UserSettingsStore userSettingsStore) {
        Configuration config = new EnvironmentConfigurationLoader(context, "environments.json").load(userSettingsStore);
        // When load yields null this method returns null instead of throwing. Every provider that
        // reads from the configuration therefore depends on load having succeeded.
        if (config != null) {
            return new ConfiguredAppSettings(config);
        }
        return null;
    }

    /**
     * The credentials are keyed only by the configuration's environment ID.
     */
    ShopDisneyJwtCredentials provideJwtCredentials(EnvironmentConfiguration configuration) {
        return new JwtGoogleAuthCredentials(configuration.getEnvironmentId());
    }

    /**
     * Built from the configuration's service key alone.
     */
    ShopDisneyVPPAInformation provideVppaInformation(EnvironmentConfiguration configuration) {
        return new VPPAHashInformation(configuration.getServiceKey());
    }

    ISimCardManager provideSimCardManager(Context context) {
        return new SimCardManagerImpl(context);
    }

    /**
     * The UserManager is whatever signIn on the factory returns; no other call is made on it here.
     */
    UserManager provideUserManager(UserManagerFactory factory) {
        return factory.signIn();
    }

    UserInformationStore provideUserInformationStore(UserInformationPrefs userInformationSource) {
        return userInformationSource;
    }

    SectionContentDatabase provideSectionContentDatabase(Context context) {
        return SectionContentDatabase.Companion.getDatabase(context);
    }

    HomePageDao provideSectionContentDao(SectionContentDatabase database) {
        return database.sectionContentDao();
    }

    /**
     * Passes the module's application, not the injected Context, together with the configuration's
     * default token.
     */
    MedalliaHelper provideMedalliaHelper(EnvironmentConfiguration configuration) {
        return new MedalliaHelperImp(application, configuration.getDefaultToken());
    }

    OkHttpClientFactory provideOkHttpClientFactory() {
        return new OkHttpClientFactory();
    }

    PaymentFlowWrapperManager providePaymentFlowWrapperManager() {
        return new PaymentFlowWrapperManager();
    }

    /**
     * The queue manager receives the session values store, so it sees the same session values as
     * other holders of that store.
     */
    QueueItManager provideQueueItManager(SessionValuesStore valuesStore) {
        return new QueueItManager(valuesStore);
    }

    /**
     * The Play Core ReviewManagerFactory creates the review manager from the injected context.
     */
    ReviewManager provideReviewManager(Context context) {
        return ReviewManagerFactory.create(context);
    }

    /**
     * The argument order must match the data store constructor: remote configuration, session
     * values, user information, then user settings.
     */
    ShopDisneyDataStore provideShopDisneyDataStore(RemoteConfigurationCache remoteConfigurationCache, SessionValuesStore sessionValuesStore, UserInformationStore userInformationStore, UserSettingsStore userSettingsStore) {
        return new ShopDisneyDataStore(remoteConfigurationCache, sessionValuesStore, userInformationStore, userSettingsStore);
    }

    /**
     * Receives the same two kinds of dependency that provideConfiguration uses: the context and
     * the user settings store.
     */
    TermsConditionsManager provideTermsConditionsManager(Context context, UserSettingsStore userSettingsStore) {
        return new TermsConditionsManager(context, userSettingsStore);
    }
}
