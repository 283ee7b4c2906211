/*
 * Builds and holds the app's dependency-injection graph. The Builder supplies three modules, the
 * constructor adds two modules that take no arguments, and initialize() wires one Provider per
 * binding. Providers wrapped in DoubleCheck keep the object from their first get(), while bare
 * lambda providers build a new object on every get(). The inject methods read these providers to
 * fill fields of the application, activities, fragments, services and views; several overloads
 * first run a parent type's overload through a cast, and private new…Factory helpers build a fresh
 * view-model factory for each injection. The commons and payments components handed to library
 * code reuse the same singleton providers, and payments() builds its graph once, lazily, under a
 * lock.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.ListenableWorker;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver;
import com.evtetec.tdstoo.ui.activities.BaseActivity;
import com.evtetec.tdstoo.ui.activities.SplashActivity;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.paymentsui.di.PaymentsComponent;

import java.util.Collections;

import javax.inject.Provider;

import activities.SplashActivityInjector;
import app.resources.AndroidApplicationMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The application component, written the way Dagger would generate it: the modules given to the
 * builder (or made here when they need no arguments), one provider per binding built from the
 * modules' factories in app/di2, module methods or @Inject constructors, and module bindings and
 * {@code @Singleton} classes held once through DoubleCheck.
 */
public final class AppComponentBase implements AppComponent {
  /**
   * Module instances that the providers and inject methods call into. appModule, apiModule and
   * appModule2 come from the Builder, which rejects null; useCaseModule and repositoryModule are
   * created by the constructor. All five are final and stay in use for the component's life,
   * because lambdas and helpers such as newProductDetailViewModelFactory() call module methods on
   * them at get() or injection time, not only during initialize().
   */
  private final app.di2.AppModule appModule;
  private final app.di2.ApiModule apiModule;
  private final app.di2.AppModule2 appModule2;
  private final app.di2.UseCaseModule useCaseModule;
  private final app.di2.RepositoryModule repositoryModule;
  /**
   * One provider per binding, each assigned once by initialize(). A provider wrapped in
   * DoubleCheck returns the object from its first get() on every later get(), so it acts as a
   * singleton for this component; a bare lambda provider builds a new object on each get(). For
   * example, encryptedStoreProvider is bare, so UserSettingsPrefs and SessionSource each receive
   * their own EncryptedStore, while contextProvider hands the same Context to every reader.
   */
  private Provider<android.content.Context> contextProvider;
  private Provider<remoteconfig.cache.EncryptedStore> encryptedStoreProvider;
  private Provider<com.squareup.moshi.Moshi> moshiProvider;
  private Provider<remoteconfig.cache.ShopRemoteConfigCache> shopRemoteConfigCacheProvider;
  private Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache> remoteConfigurationCacheProvider;
  private Provider<com.evtetec.tdstoo.managers.account.UserInformationStore> userInformationStoreProvider;
  private Provider<com.evtetec.tdstoo.ui.models.UserProfile> userProfileProvider;
  private Provider<remoteconfig.cache.UserSettingsPrefs> userSettingsPrefsProvider;
  private Provider<com.evtetec.tdstoo.managers.account.UserSettingsStore> userSettingsStoreProvider;
  private Provider<com.evtetec.tdstoo.configuration.EnvironmentConfiguration> environmentConfigurationProvider;
  private Provider<com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation> shopDisneyVPPAInformationProvider;
  private Provider<app.checkout2.GetVppaHashedProductId> getVppaHashedProductIdProvider;
  private Provider<com.evtetec.tdstoo.managers.AdobeAnalyticsManager> adobeAnalyticsManagerProvider;
  private Provider<com.evtetec.tdstoo.managers.CheckoutAnalyticsManager> checkoutAnalyticsManagerProvider;
  private Provider<remoteconfig.cache.SessionSource> sessionSourceProvider;
  private Provider<com.evtetec.tdstoo.managers.account.SessionValuesStore> sessionValuesStoreProvider;
  private Provider<com.evtetec.tdstoo.managers.oneid.OneIdSessionManager> oneIdSessionManagerProvider;
  private Provider<com.evtetec.tdstoo.utils.crashhandling.CrashHelper> crashHelperProvider;
  private Provider<com.evtetec.tdstoo.managers.PermissionManager> permissionManagerProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory> okHttpClientFactoryProvider;
  private Provider<com.evtetec.tdstoo.network.RemoteConfigurationAdapter> remoteConfigurationAdapterProvider;
  private Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationHolder> remoteConfigurationHolderProvider;
  private Provider<app.splash.lottie.LottieMarkerValidator> lottieMarkerValidatorProvider;
  private Provider<app.content.AssetPathResolver> assetPathResolverProvider;
  private Provider<app.content.ScheduledAssetResolver> scheduledAssetResolverProvider;
  private Provider<com.evtetec.tdstoo.managers.assets.ConfigAssetManager> configAssetManagerProvider;
  private Provider<app.sdk.SdkVersionConfigResolver> sdkVersionConfigResolverProvider;
  private Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager> remoteConfigurationManagerProvider;
  private Provider<app.loading.LoadContext> loadContextProvider;
  private Provider<com.evtetec.tdstoo.data.local.model.ShopDisneyDataStore> shopDisneyDataStoreProvider;
  private Provider<com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper> rxCallAdapterFactoryWrapperProvider;
  private Provider<com.evtetec.tdstoo.network.AuthZAdapter> authZAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.clients.AuthZClient> authZClientProvider;
  private Provider<com.evtetec.tdstoo.network.ShopDisneyJwtCredentials> shopDisneyJwtCredentialsProvider;
  private Provider<com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter> googleTokenApiAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.clients.GoogleJWTClient> googleJWTClientProvider;
  private Provider<com.evtetec.tdstoo.network.utils.DRTSessionCountDown> dRTSessionCountDownProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.synccommerceclient.SyncCommerceClient> syncCommerceClientProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar> shopDisneyCookieJarProvider;
  private Provider<com.evtetec.tdstoo.network.interceptors.QueueItInterceptor> queueItInterceptorProvider;
  private Provider<com.evtetec.tdstoo.network.SyncCommerceApiAdapter> syncCommerceApiAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.clients.SyncSessionClient> syncSessionClientProvider;
  private Provider<com.evtetec.tdstoo.network.OkHttpClientParameters> okHttpClientParametersProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClient> getCommerceGoogleClientProvider;
  private Provider<com.evtetec.tdstoo.network.SessionCustomControllerAdapter> sessionCustomControllerAdapterProvider;
  private Provider<com.evtetec.tdstoo.managers.SessionManager> sessionManagerProvider;
  private Provider<app.api.LoginService> loginServiceProvider;
  private Provider<app.session.LoginResponseHandler> loginResponseHandlerProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError> getCommerceGoogleClientWithErrorProvider;
  private Provider<com.evtetec.tdstoo.network.BagApi> bagApiProvider;
  private Provider<profile.sync.OcapiProfileUpdater> ocapiProfileUpdaterProvider;
  private Provider<com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache> mCPVariantMasterIdCacheProvider;
  private Provider<com.evtetec.tdstoo.managers.mcp.MCPManager> mCPManagerProvider;
  private Provider<profile.sync.ProfileSyncCoordinator> profileSyncCoordinatorProvider;
  private Provider<app.basket4.BasketLocalRepository> basketLocalRepositoryProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.ocapiclient.GetOcapiClient> getOcapiClientProvider;
  private Provider<com.evtetec.tdstoo.network.OCApiAdapter> oCApiAdapterProvider;
  private Provider<app.coupon.PromotionApplier> promotionApplierProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.contentclient.ContentClient> contentClientProvider;
  private Provider<com.evtetec.tdstoo.network.ContentCustomControllerAdapter> contentCustomControllerAdapterProvider;
  private Provider<app.teldezo.BagPromosDataSource> bagPromosDataSourceProvider;
  private Provider<app.basket4.BasketRemoteRepository> basketRemoteRepositoryProvider;
  private Provider<app.session.sync.BasketSyncer> basketSyncerProvider;
  private Provider<app.session.LoginSessionMapper> loginSessionMapperProvider;
  private Provider<app.session.sync.ProfileSyncer> profileSyncerProvider;
  private Provider<app.session.sync.LoginSessionSync> loginSessionSyncProvider;
  private Provider<com.evtetec.tdstoo.network.PaymentApi> paymentApiProvider;
  private Provider<app.api.PaymentMethodService> paymentMethodServiceProvider;
  private Provider<wallet.checkout.BasketPaymentsUseCase> basketPaymentsUseCaseProvider;
  private Provider<com.evtetec.tdstoo.managers.SessionHelper> sessionHelperProvider;
  private Provider<app.icons.AlternateIconsLoader> alternateIconsLoaderProvider;
  private Provider<app.resources.DisneyLifecycleCallbacks> disneyLifecycleCallbacksProvider;
  private Provider<com.evtetec.tdstoo.utils.medallia.MedalliaHelper> medalliaHelperProvider;
  private Provider<com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager> termsConditionsManagerProvider;
  private Provider<com.evtetec.tdstoo.network.ProductListApi> productListApiProvider;
  private Provider<app.checkout2.SaveLocalBasket> saveLocalBasketProvider;
  private Provider<app.basket2.AddOcapiProduct> addOcapiProductProvider;
  private Provider<app.basketactions.AddProduct> addProductProvider;
  private Provider<app.basketactions.AddProduct.AddProductDetailAction> addProductDetailActionProvider;
  private Provider<com.evtetec.tdstoo.managers.CartManagerFactory> cartManagerFactoryProvider;
  private Provider<com.evtetec.tdstoo.managers.CartManager> cartManagerProvider;
  private Provider<app.checkout2.GetBasketItemCount> getBasketItemCountProvider;
  private Provider<app.session.AuthenticationChecker> authenticationCheckerProvider;
  private Provider<app.session.HighTrustChecker> highTrustCheckerProvider;
  private Provider<app.sdk.SystemStatusGate> systemStatusGateProvider;
  private Provider<app.checkout2.GetCurrentBasket> getCurrentBasketProvider;
  private Provider<app.checkout.payments.PaymentAnalyticsTracker> paymentAnalyticsTrackerProvider;
  private Provider<com.evtetec.tdstoo.managers.payment.PaymentFlowWrapperManager> paymentFlowWrapperManagerProvider;
  private Provider<com.evtetec.tdstoo.managers.QueueItManager> queueItManagerProvider;
  private Provider<app.checkout2.ClearBasket> clearBasketProvider;
  private Provider<app.target.TargetViewModel.TargetViewModelFactory> targetViewModelFactoryProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient> getCommerceClientProvider;
  private Provider<com.evtetec.tdstoo.network.ApiAdapter> apiAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.okhttpclient.addressclient.GetCommerceAddressClient> getCommerceAddressClientProvider;
  private Provider<com.evtetec.tdstoo.network.AddressApi> addressApiProvider;
  private Provider<com.evtetec.tdstoo.managers.UserManagerFactory> userManagerFactoryProvider;
  private Provider<com.evtetec.tdstoo.managers.UserManager> userManagerProvider;
  private Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationDownloadWorker.Factory> remoteConfigurationDownloadWorkerFactoryProvider;
  private Provider<app.environment.PaymentsEnvironmentConfig> paymentsEnvironmentConfigProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.AuthEnvironment> authEnvironmentProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener> authenticatorListenerProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider> authenticationDataProviderProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.UserDataProvider> userDataProviderProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationManager> authenticationManagerProvider;
  private Provider<com.evtetec.wdpro.aligator.Navigator.NavigationListener> navigationListenerProvider;
  private Provider<com.evtetec.wdpro.analytics.AnalyticsHelper> analyticsHelperProvider;
  private Provider<com.evtetec.wdpro.analytics.CrashHelper> analyticsCrashHelperProvider;
  private Provider<com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;
  private Provider<com.evtetec.wdpro.commons.CommonsEnvironment> commonsEnvironmentProvider;
  private Provider<com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider> reachabilityUrlProviderProvider;
  private Provider<com.evtetec.wdpro.commons.monitor.ReachabilityMonitor> reachabilityMonitorProvider;
  private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager> disneyAccountManagerProvider;
  private Provider<com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient> authenticationApiClientProvider;
  private Provider<com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper> authenticationAnalyticsHelperProvider;
  private Provider<com.evtetec.wdpro.analytics.AnalyticsEnvironment> analyticsEnvironmentProvider;
  private Provider<com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil> productsCustomFormattingUtilProvider;
  private Provider<com.evtetec.wdpro.analytics.AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;
  private Provider<com.squareup.otto.Bus> busProvider;
  private Provider<com.squareup.otto.StickyEventBus> stickyEventBusProvider;
  private Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;
  private Provider<app.ui.interaction.MainActivityNavigator> mainActivityNavigatorProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<com.evtetec.tdstoo.managers.FeatureTabDeserializer> featureTabDeserializerProvider;
  private Provider<com.evtetec.tdstoo.model.database.home.SectionContentDatabase> sectionContentDatabaseProvider;
  private Provider<dao.HomePageDao> homePageDaoProvider;
  private Provider<homepage.HomePageLocalRepository> homePageLocalRepositoryProvider;
  private Provider<homepage.HomePageRepository> homePageRepositoryProvider;
  private Provider<app.homepage.HomeViewModel.Factory> homeViewModelFactoryProvider;
  private Provider<com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener> promotionClickListenerProvider;
  private Provider<com.evtetec.tdstoo.network.CdnDisneyAdapter> cdnDisneyAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.CheckoutApiAdapter> checkoutApiAdapterProvider;
  private Provider<com.evtetec.tdstoo.network.FacadeApiAdapter> facadeApiAdapterProvider;
  private Provider<app.api.OrderService> orderServiceProvider;
  private Provider<app.api.CheckoutSessionService> checkoutSessionServiceProvider;
  private Provider<com.evtetec.tdstoo.network.DisneyStoreApi> disneyStoreApiProvider;
  private Provider<app.product2.ProductRepository> productRepositoryProvider;
  private Provider<product.basket.UncachedProductDetailsUseCase> uncachedProductDetailsUseCaseProvider;
  private Provider<com.evtetec.tdstoo.network.ShippingApi> shippingApiProvider;
  private Provider<app.api.ShippingService> shippingServiceProvider;
  private Provider<app.checkout2.ViewModelHolder> viewModelHolderProvider;
  private Provider<app.api.BasketAddressService> basketAddressServiceProvider;
  private Provider<app.checkout2.GetBasketUseCase> checkoutGetBasketUseCaseProvider;
  private Provider<app.checkout2.SubmitOrderUseCase> submitOrderUseCaseProvider;
  private Provider<app.checkout2.CheckoutFlowUseCase> checkoutFlowUseCaseProvider;
  private Provider<product.basket.PopulateMcpVariantMasterIdCache> populateMcpVariantMasterIdCacheProvider;
  private Provider<checkout2.BasketShippingValidator> basketShippingValidatorProvider;
  private Provider<wallet.checkout.PaymentNoneCheckUseCase> paymentNoneCheckUseCaseProvider;
  private Provider<app.checkout2.ReviewBasket> reviewBasketProvider;
  private Provider<app.checkout.PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;
  private Provider<app.checkout.BasketSessionViewModel.BasketSessionViewModelFactory> basketSessionViewModelFactoryProvider;
  private Provider<app.api.EinsteinRecommendationService> einsteinRecommendationServiceProvider;
  private Provider<app.data.WishListLocalRepository> wishListLocalRepositoryProvider;
  private Provider<app.data.WishListRemoteRepository> wishListRemoteRepositoryProvider;
  private Provider<com.evtetec.tdstoo.repository.search.SearchRepository> searchRepositoryProvider;
  private Provider<shop.category.CategoryCacheProvider> categoryCacheProvider;
  private Provider<search.SearchAnimationProvider> searchAnimationProvider;
  private Provider<franchise.FranchiseCatalog> franchiseCatalogProvider;
  private Provider<app.checkout.ProductListViewModel.ProductListViewModelFactory> productListViewModelFactoryProvider;
  private Provider<app.address2.AddressRepository> addressRepositoryProvider;
  private Provider<address.GetAddressBook> getAddressBookProvider;
  private Provider<address.GetDefaultAddress> getDefaultAddressProvider;
  private Provider<checkout2.SetShippingAddress> setShippingAddressProvider;
  private Provider<app.checkout2.LoadCheckoutBasket> loadCheckoutBasketProvider;
  private Provider<app.checkout2.AddressAssignmentUseCase> addressAssignmentUseCaseProvider;
  private Provider<checkout.basket.BasketReviewer> basketReviewerProvider;
  private Provider<app.api.WalletTokenService> walletTokenServiceProvider;
  private Provider<app.pritazo.GetProductDetail> getProductDetailProvider;
  private Provider<app.personalization.PersonalizationUseCase> personalizationUseCaseProvider;
  private Provider<app.checkout.AccountMenuViewModel.AccountMenuViewModelFactory> accountMenuViewModelFactoryProvider;
  private Provider<app.checkout.AppIconViewModel.AppIconViewModelFactory> appIconViewModelFactoryProvider;
  private Provider<app.wallet.hybrid.WalletHybridViewModel.WalletHybridViewModelFactory> walletHybridViewModelFactoryProvider;
  private Provider<app.checkout.SizeChartViewModel.Factory> sizeChartViewModelFactoryProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the three
   * module arguments. The modules must be stored before initialize() runs, because several
   * create() calls there receive appModule, apiModule or appModule2 as values at that moment.
   */
  private AppComponentBase(app.di2.AppModule appModule, app.di2.ApiModule apiModule,
      app.di2.AppModule2 appModule2) {
    this.appModule = appModule;
    this.apiModule = apiModule;
    this.appModule2 = appModule2;
    // UseCaseModule and RepositoryModule take no constructor arguments, so they are made here
    // rather than supplied through the Builder. Both must exist before initialize(), which passes
    // them to factory create() calls.
    this.useCaseModule = new app.di2.UseCaseModule();
    this.repositoryModule = new app.di2.RepositoryModule();
    initialize();
  }

  /**
   * Entry point for building the component: set all three modules on the returned Builder, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider field in dependency order. Two kinds of reference need different care. A
   * lambda reads the fields it uses only when its get() runs, so it may mention providers assigned
   * further down. A factory create() call or a DoubleCheck.provider argument receives the current
   * field value immediately, so that field must already be set above. For example, the remote
   * configuration cache line passes shopRemoteConfigCacheProvider into
   * RemoteConfigurationCacheFactory.create(); if those two lines were swapped, the factory would
   * hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // Singleton Context from the application module. Nearly every platform-facing binding below
    // reads it, from EncryptedStore to the databases and SimCardManager.
    this.contextProvider = DoubleCheck.provider(app.di2.ContextFactory.create(appModule));
    // Bare provider: every get() makes a new EncryptedStore over the shared Context.
    // ShopRemoteConfigCache, UserInformationPrefs, UserSettingsPrefs and SessionSource all read
    // it, so each of them gets its own store object, even though they sit behind singletons that
    // are built once.
    this.encryptedStoreProvider = ((Provider<remoteconfig.cache.EncryptedStore>) () -> new remoteconfig.cache.EncryptedStore(contextProvider.get()));
    this.moshiProvider = DoubleCheck.provider(app.di2.MoshiProvider.create(appModule));
    // Not wrapped itself, but its only reader here is the DoubleCheck-wrapped remote configuration
    // cache on the next line, so one ShopRemoteConfigCache is made in practice, the first time the
    // cache is requested.
    this.shopRemoteConfigCacheProvider = ((Provider<remoteconfig.cache.ShopRemoteConfigCache>) () -> new remoteconfig.cache.ShopRemoteConfigCache(encryptedStoreProvider.get(), moshiProvider.get()));
    this.remoteConfigurationCacheProvider = DoubleCheck.provider(app.di2.RemoteConfigurationCacheFactory.create(appModule, shopRemoteConfigCacheProvider));
    // UserInformationPrefs is created inside the singleton lambda instead of coming from a
    // provider of its own, so exactly one prefs object backs the single UserInformationStore.
    this.userInformationStoreProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.account.UserInformationStore>) () -> app.di2.UserInformationStoreFactory.provideUserInformationStore(appModule, new remoteconfig.cache.UserInformationPrefs(encryptedStoreProvider.get())));
    // UserProfile is a singleton over the single UserInformationStore. Every activity, fragment
    // and use case that receives userProfileProvider.get() therefore sees the same profile object.
    this.userProfileProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.ui.models.UserProfile>) () -> new com.evtetec.tdstoo.ui.models.UserProfile(userInformationStoreProvider.get()));
    this.userSettingsPrefsProvider = ((Provider<remoteconfig.cache.UserSettingsPrefs>) () -> new remoteconfig.cache.UserSettingsPrefs(encryptedStoreProvider.get()));
    // Same pattern as the user information store: a fresh UserSettingsPrefs is read once, inside
    // the DoubleCheck, and the one UserSettingsStore keeps it.
    this.userSettingsStoreProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.account.UserSettingsStore>) () -> app.di2.UserSettingsStoreFactory.provideUserSettingsStore(appModule, userSettingsPrefsProvider.get()));
    // The environment configuration depends on the user settings store, so settings held there
    // feed into the single configuration object read by the network adapters, clients and view
    // models.
    this.environmentConfigurationProvider = DoubleCheck.provider(app.di2.EnvironmentConfigurationFactory.create(appModule, contextProvider, userSettingsStoreProvider));
    this.shopDisneyVPPAInformationProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation>) () -> app.di2.ShopDisneyVPPAInformationFactory.provideShopDisneyVPPAInformation(appModule, environmentConfigurationProvider.get()));
    // Bare provider: each get() wraps the singleton VPPA information in a new
    // GetVppaHashedProductId. The analytics manager, search activity, checkout values and the
    // view-model factories each hold a separate instance over shared state.
    this.getVppaHashedProductIdProvider = ((Provider<app.checkout2.GetVppaHashedProductId>) () -> new app.checkout2.GetVppaHashedProductId(shopDisneyVPPAInformationProvider.get()));
    // The analytics manager is a singleton built from four inputs; it receives its
    // GetVppaHashedProductId once, on the manager's first get().
    this.adobeAnalyticsManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.AdobeAnalyticsManager>) () -> new com.evtetec.tdstoo.managers.AdobeAnalyticsManager(contextProvider.get(), userProfileProvider.get(), getVppaHashedProductIdProvider.get(), userSettingsStoreProvider.get()));
    // Checkout analytics is layered on the analytics manager singleton, and it is the analytics
    // object that most injection sites below receive.
    this.checkoutAnalyticsManagerProvider = DoubleCheck.provider(app.di2.CheckoutAnalyticsManagerProvider.create(appModule, adobeAnalyticsManagerProvider));
    this.sessionSourceProvider = ((Provider<remoteconfig.cache.SessionSource>) () -> new remoteconfig.cache.SessionSource(encryptedStoreProvider.get()));
    // Session values live in one store built on its own SessionSource. Cookie jars, interceptors,
    // JWT and AuthZ clients and the authentication checker all read this same store.
    this.sessionValuesStoreProvider = DoubleCheck.provider(app.di2.SessionValuesStoreFactory.create(appModule, sessionSourceProvider));
    // One OneIdSessionManager is shared by the sync session client, the OkHttp client parameters,
    // SessionHelper, HighTrustChecker and the application object.
    this.oneIdSessionManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.oneid.OneIdSessionManager>) () -> new com.evtetec.tdstoo.managers.oneid.OneIdSessionManager(contextProvider.get(), environmentConfigurationProvider.get(), sessionValuesStoreProvider.get()));
    this.crashHelperProvider = DoubleCheck.provider(app.di2.CrashHelperFactory.create(appModule, contextProvider, environmentConfigurationProvider));
    // Bare provider, so permissionManager(), the application lifecycle callbacks, BaseActivity and
    // every AppBaseFragment each get a separate PermissionManager over the same Context.
    this.permissionManagerProvider = ((Provider<com.evtetec.tdstoo.managers.PermissionManager>) () -> new com.evtetec.tdstoo.managers.PermissionManager(contextProvider.get()));
    // One OkHttpClientFactory serves the whole component; every client and adapter below that
    // builds an HTTP client starts from this instance.
    this.okHttpClientFactoryProvider = DoubleCheck.provider(app.di2.OkHttpClientFactoryProvider.create(appModule));
    // The remote configuration adapter is built once from the environment configuration and the
    // shared OkHttp factory. RemoteConfigurationManager, BaseActivity, GuestSupportFragment and
    // the remote config sync use case all receive this instance.
    this.remoteConfigurationAdapterProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.RemoteConfigurationAdapter>) () -> app.di2.RemoteConfigAdapterFactory.provideRemoteConfigurationAdapter(apiModule, environmentConfigurationProvider.get(), okHttpClientFactoryProvider.get()));
    // Bare provider: each get() makes a new holder over the single remote configuration cache.
    // RemoteConfigurationManager and the order details loader therefore hold different holder
    // objects that read the same cache.
    this.remoteConfigurationHolderProvider = ((Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationHolder>) () -> new com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationHolder(remoteConfigurationCacheProvider.get()));
    this.lottieMarkerValidatorProvider = DoubleCheck.provider((Provider<app.splash.lottie.LottieMarkerValidator>) () -> app.di2.LottieMarkerValidatorFactory.provideLottieMarkerValidator(useCaseModule, moshiProvider.get()));
    this.assetPathResolverProvider = DoubleCheck.provider(app.di2.AssetPathResolverFactory.create(useCaseModule, contextProvider));
    // The scheduled asset resolver combines the asset path resolver and the remote configuration
    // cache. WishListFragment receives it directly, and ConfigAssetManager receives it through its
    // own singleton.
    this.scheduledAssetResolverProvider = DoubleCheck.provider((Provider<app.content.ScheduledAssetResolver>) () -> app.di2.ScheduledAssetResolverFactory.provideAssetPathSource(useCaseModule, assetPathResolverProvider.get(), remoteConfigurationCacheProvider.get()));
    // ConfigAssetManager needs seven collaborators. Because it is wrapped, its first get() fixes
    // the instances it keeps, including one lottie validator and one scheduled asset resolver.
    this.configAssetManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.assets.ConfigAssetManager>) () -> app.di2.ConfigAssetManagerFactory.provideConfigAssetManager(apiModule, okHttpClientFactoryProvider.get(), remoteConfigurationCacheProvider.get(), userSettingsStoreProvider.get(), lottieMarkerValidatorProvider.get(), scheduledAssetResolverProvider.get(), contextProvider.get()));
    this.sdkVersionConfigResolverProvider = DoubleCheck.provider((Provider<app.sdk.SdkVersionConfigResolver>) () -> app.di2.SdkVersionConfigResolverFactory.provideSdkVersionSource(useCaseModule, remoteConfigurationCacheProvider.get()));
    // The manager gets its RemoteConfigurationHolder from the bare holder provider and keeps it,
    // because the manager itself is a singleton. The download worker factory,
    // SyncCommerceApiAdapter, OkHttpClientParameters, activities and fragments all reach this one
    // manager.
    this.remoteConfigurationManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager>) () -> new com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager(remoteConfigurationAdapterProvider.get(), remoteConfigurationHolderProvider.get(), environmentConfigurationProvider.get(), configAssetManagerProvider.get(), sdkVersionConfigResolverProvider.get(), contextProvider.get()));
    // A single LoadContext is shared: SplashActivity, the application lifecycle callbacks and
    // every AppBaseFragment (through injectPreferences) receive the same object.
    this.loadContextProvider = DoubleCheck.provider((Provider<app.loading.LoadContext>) () -> new app.loading.LoadContext());
    // The data store factory takes the four store providers themselves as references, so those
    // four fields must be assigned above this line.
    this.shopDisneyDataStoreProvider = DoubleCheck.provider(app.di2.ShopDisneyDataStoreProvider.create(appModule, remoteConfigurationCacheProvider, sessionValuesStoreProvider, userInformationStoreProvider, userSettingsStoreProvider));
    this.rxCallAdapterFactoryWrapperProvider = DoubleCheck.provider(app.di2.RxCallAdapterFactoryWrapperFactory.create(apiModule));
    // AuthZAdapterFactory also receives provider references, environmentConfigurationProvider and
    // okHttpClientFactoryProvider, so both must be assigned earlier.
    this.authZAdapterProvider = DoubleCheck.provider(app.di2.AuthZAdapterFactory.create(apiModule, environmentConfigurationProvider, okHttpClientFactoryProvider));
    // Bare provider: the AuthZClient given to OkHttpClientParameters is made on that singleton's
    // first get() and kept there.
    this.authZClientProvider = ((Provider<com.evtetec.tdstoo.network.clients.AuthZClient>) () -> new com.evtetec.tdstoo.network.clients.AuthZClient(sessionValuesStoreProvider.get(), authZAdapterProvider.get(), environmentConfigurationProvider.get()));
    this.shopDisneyJwtCredentialsProvider = DoubleCheck.provider(app.di2.JwtCredentialsFactory.create(appModule, environmentConfigurationProvider));
    this.googleTokenApiAdapterProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter>) () -> app.di2.GoogleTokenApiFactory.provideGoogleTokenApiAdapter(apiModule, environmentConfigurationProvider.get(), okHttpClientFactoryProvider.get()));
    // Bare provider: SyncCommerceApiAdapter and OkHttpClientParameters each get their own
    // GoogleJWTClient, both built on the same session store, credentials and token adapter.
    this.googleJWTClientProvider = ((Provider<com.evtetec.tdstoo.network.clients.GoogleJWTClient>) () -> new com.evtetec.tdstoo.network.clients.GoogleJWTClient(sessionValuesStoreProvider.get(), shopDisneyJwtCredentialsProvider.get(), googleTokenApiAdapterProvider.get()));
    // One DRT session countdown is shared by the sync commerce, Google commerce, Google-with-error
    // and content clients, so all of them hold the same countdown object.
    this.dRTSessionCountDownProvider = DoubleCheck.provider(app.di2.DrtSessionCountDownFactory.create(apiModule));
    this.syncCommerceClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.synccommerceclient.SyncCommerceClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.synccommerceclient.SyncCommerceClient(okHttpClientFactoryProvider.get(), dRTSessionCountDownProvider.get()));
    this.shopDisneyCookieJarProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar>) () -> new com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar(sessionValuesStoreProvider.get(), environmentConfigurationProvider.get()));
    this.queueItInterceptorProvider = ((Provider<com.evtetec.tdstoo.network.interceptors.QueueItInterceptor>) () -> new com.evtetec.tdstoo.network.interceptors.QueueItInterceptor(sessionValuesStoreProvider.get()));
    // Built with its own instances from the bare Google JWT client, sync client, cookie jar and
    // interceptor providers, separate from the ones OkHttpClientParameters receives; whatever
    // state they share comes from the singletons those objects wrap.
    this.syncCommerceApiAdapterProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.SyncCommerceApiAdapter>) () -> app.di2.SyncCommerceApiAdapterFactory.provideSyncCommerceApiAdapter(apiModule, sessionValuesStoreProvider.get(), environmentConfigurationProvider.get(), remoteConfigurationManagerProvider.get(), googleJWTClientProvider.get(), syncCommerceClientProvider.get(), shopDisneyCookieJarProvider.get(), queueItInterceptorProvider.get(), userSettingsStoreProvider.get()));
    // Bare provider: OkHttpClientParameters and the order history retry service each receive a
    // separate SyncSessionClient over the same singleton adapter and stores.
    this.syncSessionClientProvider = ((Provider<com.evtetec.tdstoo.network.clients.SyncSessionClient>) () -> new com.evtetec.tdstoo.network.clients.SyncSessionClient(syncCommerceApiAdapterProvider.get(), userInformationStoreProvider.get(), sessionValuesStoreProvider.get(), userProfileProvider.get(), oneIdSessionManagerProvider.get()));
    // Calls the ApiModule method directly with eleven arguments. The result is a singleton that
    // most client wrappers and API factories below take, so every client built from it carries the
    // same AuthZ, sync, session, cookie and queue collaborators.
    this.okHttpClientParametersProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.OkHttpClientParameters>) () -> apiModule.okHttpClientParameters(authZClientProvider.get(), syncSessionClientProvider.get(), oneIdSessionManagerProvider.get(), userProfileProvider.get(), environmentConfigurationProvider.get(), remoteConfigurationManagerProvider.get(), sessionValuesStoreProvider.get(), googleJWTClientProvider.get(), shopDisneyCookieJarProvider.get(), queueItInterceptorProvider.get(), userSettingsStoreProvider.get()));
    // Bare provider; the session controller adapter factory receives this provider reference and
    // decides when to call it.
    this.getCommerceGoogleClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get(), dRTSessionCountDownProvider.get()));
    this.sessionCustomControllerAdapterProvider = DoubleCheck.provider(app.di2.SessionCustomControllerAdapterProvider.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientProvider));
    // Bare provider: SessionHelper gets its SessionManager once, on the helper's own first get(),
    // and keeps it.
    this.sessionManagerProvider = ((Provider<com.evtetec.tdstoo.managers.SessionManager>) () -> new com.evtetec.tdstoo.managers.SessionManager(sessionCustomControllerAdapterProvider.get()));
    // LoginService is a singleton built by RepositoryModule over the session controller adapter.
    this.loginServiceProvider = DoubleCheck.provider((Provider<app.api.LoginService>) () -> app.di2.LoginServiceFactory.provideSessionRepository(repositoryModule, sessionCustomControllerAdapterProvider.get()));
    // Bare provider: SessionHelper, LoginSessionMapper and PurchaseViewModelFactory each get their
    // own handler, all over the same LoginService and data store.
    this.loginResponseHandlerProvider = ((Provider<app.session.LoginResponseHandler>) () -> new app.session.LoginResponseHandler(loginServiceProvider.get(), shopDisneyDataStoreProvider.get()));
    // The error-reporting variant of the Google commerce client, bare like the plain one. The bag,
    // payment, product list, Einstein, store, shipping and order history APIs are all built with
    // it.
    this.getCommerceGoogleClientWithErrorProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError>) () -> new com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get(), dRTSessionCountDownProvider.get()));
    this.bagApiProvider = DoubleCheck.provider(app.di2.BagApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientWithErrorProvider));
    this.ocapiProfileUpdaterProvider = DoubleCheck.provider(app.di2.OcapiProfileUpdaterFactory.create(repositoryModule, userProfileProvider));
    // The MCP variant master id cache is a singleton. MCPManager, UncachedProductDetailsUseCase,
    // PopulateMcpVariantMasterIdCache, and the purchase and product detail factories share it, so
    // ids stored through one are visible to the others.
    this.mCPVariantMasterIdCacheProvider = DoubleCheck.provider(app.di2.MCPVariantMasterIdCacheProvider.create(apiModule));
    this.mCPManagerProvider = DoubleCheck.provider(app.di2.MCPManagerProvider.create(apiModule, mCPVariantMasterIdCacheProvider));
    // Five provider references go into this factory, including bagApiProvider and
    // mCPManagerProvider, so all five must be assigned before this line.
    this.profileSyncCoordinatorProvider = DoubleCheck.provider(app.di2.ProfileSyncCoordinatorFactory.create(repositoryModule, bagApiProvider, ocapiProfileUpdaterProvider, userInformationStoreProvider, userProfileProvider, mCPManagerProvider));
    this.basketLocalRepositoryProvider = DoubleCheck.provider(app.di2.BasketLocalRepositoryFactory.create(repositoryModule, userInformationStoreProvider, sessionValuesStoreProvider));
    this.getOcapiClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.ocapiclient.GetOcapiClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.ocapiclient.GetOcapiClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get()));
    // One OCAPI adapter feeds the promotion applier, the product repository, the browse
    // categories, the search factory and BaseActivity.
    this.oCApiAdapterProvider = DoubleCheck.provider(app.di2.OCApiAdapterProvider.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getOcapiClientProvider));
    this.promotionApplierProvider = DoubleCheck.provider((Provider<app.coupon.PromotionApplier>) () -> app.di2.PromotionApplierFactory.providePromotionRepository(repositoryModule, oCApiAdapterProvider.get()));
    this.contentClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.contentclient.ContentClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.contentclient.ContentClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get(), dRTSessionCountDownProvider.get()));
    this.contentCustomControllerAdapterProvider = DoubleCheck.provider(app.di2.ContentCustomControllerAdapterProvider.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, contentClientProvider));
    this.bagPromosDataSourceProvider = DoubleCheck.provider(app.di2.BagPromosDataSourceFactory.create(repositoryModule, contentCustomControllerAdapterProvider));
    // The remote basket repository is the single basket source that most checkout and bag use
    // cases wrap. It composes the bag API, the local basket repository, promotions and bag promos,
    // all of them singletons.
    this.basketRemoteRepositoryProvider = DoubleCheck.provider(app.di2.BasketRemoteRepositoryFactory.create(repositoryModule, bagApiProvider, basketLocalRepositoryProvider, promotionApplierProvider, bagPromosDataSourceProvider));
    // Bare provider: SessionHelper and LoginSessionSync each get a separate BasketSyncer, both
    // over the same coordinator and remote basket repository.
    this.basketSyncerProvider = ((Provider<app.session.sync.BasketSyncer>) () -> new app.session.sync.BasketSyncer(profileSyncCoordinatorProvider.get(), basketRemoteRepositoryProvider.get()));
    this.loginSessionMapperProvider = ((Provider<app.session.LoginSessionMapper>) () -> new app.session.LoginSessionMapper(loginResponseHandlerProvider.get()));
    this.profileSyncerProvider = ((Provider<app.session.sync.ProfileSyncer>) () -> new app.session.sync.ProfileSyncer(profileSyncCoordinatorProvider.get()));
    // Each get() pulls one new ProfileSyncer and one new BasketSyncer, because both providers are
    // bare.
    this.loginSessionSyncProvider = ((Provider<app.session.sync.LoginSessionSync>) () -> new app.session.sync.LoginSessionSync(profileSyncerProvider.get(), basketSyncerProvider.get()));
    // PaymentApi is a singleton; PaymentMethodService and BasketAddressService both use this one
    // instance.
    this.paymentApiProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.network.PaymentApi>) () -> app.di2.PaymentApiFactory.providePaymentApi(apiModule, rxCallAdapterFactoryWrapperProvider.get(), okHttpClientParametersProvider.get(), getCommerceGoogleClientWithErrorProvider.get()));
    this.paymentMethodServiceProvider = DoubleCheck.provider(app.di2.PaymentServiceProvider.create(repositoryModule, paymentApiProvider));
    this.basketPaymentsUseCaseProvider = ((Provider<wallet.checkout.BasketPaymentsUseCase>) () -> new wallet.checkout.BasketPaymentsUseCase(paymentMethodServiceProvider.get(), basketRemoteRepositoryProvider.get()));
    // SessionHelper takes thirteen collaborators. Because it is a singleton, each bare provider it
    // reads (session manager, login handler, basket syncer, mapper, session sync, basket payments)
    // is called once, on the helper's first get(), and those objects live as long as the helper.
    this.sessionHelperProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.SessionHelper>) () -> new com.evtetec.tdstoo.managers.SessionHelper(sessionValuesStoreProvider.get(), oneIdSessionManagerProvider.get(), shopDisneyDataStoreProvider.get(), sessionManagerProvider.get(), userProfileProvider.get(), adobeAnalyticsManagerProvider.get(), loginResponseHandlerProvider.get(), basketSyncerProvider.get(), loginSessionMapperProvider.get(), loginSessionSyncProvider.get(), basketPaymentsUseCaseProvider.get(), checkoutAnalyticsManagerProvider.get(), mCPManagerProvider.get()));
    this.alternateIconsLoaderProvider = DoubleCheck.provider((Provider<app.icons.AlternateIconsLoader>) () -> app.di2.AlternateIconsLoaderFactory.provideAlternateIconsLoader(useCaseModule, moshiProvider.get(), contextProvider.get()));
    // Bare provider: each get() builds new lifecycle callbacks from nine collaborators; the
    // application receives one through injectConfigurationHolder.
    this.disneyLifecycleCallbacksProvider = ((Provider<app.resources.DisneyLifecycleCallbacks>) () -> new app.resources.DisneyLifecycleCallbacks(crashHelperProvider.get(), contextProvider.get(), adobeAnalyticsManagerProvider.get(), permissionManagerProvider.get(), remoteConfigurationManagerProvider.get(), loadContextProvider.get(), sessionHelperProvider.get(), userInformationStoreProvider.get(), alternateIconsLoaderProvider.get()));
    this.medalliaHelperProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.utils.medallia.MedalliaHelper>) () -> app.di2.MedalliaHelperFactory.provideMedalliaHelper(appModule, environmentConfigurationProvider.get()));
    this.termsConditionsManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.termsconditions.TermsConditionsManager>) () -> app.di2.TermsConditionsManagerFactory.provideTermsConditionsManager(appModule, contextProvider.get(), userSettingsStoreProvider.get()));
    // The product list API is a singleton used by BaseActivity, the wish list remote repository,
    // the bag factory and the bag's move actions.
    this.productListApiProvider = DoubleCheck.provider(app.di2.ProductListApiProvider.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientWithErrorProvider));
    this.saveLocalBasketProvider = ((Provider<app.checkout2.SaveLocalBasket>) () -> new app.checkout2.SaveLocalBasket(basketRemoteRepositoryProvider.get()));
    // Bare provider: each AddOcapiProduct gets a fresh SaveLocalBasket, both over the one remote
    // basket repository.
    this.addOcapiProductProvider = ((Provider<app.basket2.AddOcapiProduct>) () -> new app.basket2.AddOcapiProduct(basketRemoteRepositoryProvider.get(), saveLocalBasketProvider.get()));
    // The Einstein API is wrapped in DoubleCheck inline and never stored in a field. The
    // recommendation service singleton is its only holder, so one API instance lies behind every
    // recommendation use case built from that service.
    this.einsteinRecommendationServiceProvider = DoubleCheck.provider(app.di2.EinsteinRepositoryFactory.create(repositoryModule, DoubleCheck.provider(app.di2.EinsteinApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientWithErrorProvider)), environmentConfigurationProvider, sessionValuesStoreProvider));
    // A local bare provider for product recommendations. It survives only as captured by the
    // AddProduct and AddProductDetailAction factories that receive it.
    Provider<recommendations3.GetProductRecommendations> getProductRecommendationsProvider = () -> new recommendations3.GetProductRecommendations(einsteinRecommendationServiceProvider.get());
    // AddProduct and AddProductDetailAction are separate singletons built from the same two
    // providers. The detail action also goes to CartManagerFactory and
    // ProductDetailViewModelFactory.
    this.addProductProvider = DoubleCheck.provider(app.di2.AddProductFactory.create(useCaseModule, addOcapiProductProvider, getProductRecommendationsProvider));
    this.addProductDetailActionProvider = DoubleCheck.provider(app.di2.AddProductDetailActionFactory.create(useCaseModule, addOcapiProductProvider, getProductRecommendationsProvider));
    // The two personalized add-to-cart actions are created inside this singleton lambda, each with
    // its own AddOcapiProduct, so they exist once and belong only to the CartManagerFactory.
    this.cartManagerFactoryProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.CartManagerFactory>) () -> new com.evtetec.tdstoo.managers.CartManagerFactory(userInformationStoreProvider.get(), addProductProvider.get(), addProductDetailActionProvider.get(), app.di2.AddPersonalizedProductActionFactory.provideAddToCartAction(useCaseModule, addOcapiProductProvider.get()), app.di2.AddPersonalizedProductDetailActionFactory.provideAddToCartCallback(useCaseModule, addOcapiProductProvider.get()), userProfileProvider.get(), bagApiProvider.get()));
    // CartManager comes from the module over the single factory. BaseActivity,
    // PersonalizationViewModelFactory and the bag's move-to-bag action all get this same manager.
    this.cartManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.CartManager>) () -> app.di2.CartManagerProvider.provideCartManager(appModule, cartManagerFactoryProvider.get()));
    // Bare provider built over the local basket repository, not the remote one. BaseActivity and
    // several fragments receive new instances.
    this.getBasketItemCountProvider = ((Provider<app.checkout2.GetBasketItemCount>) () -> new app.checkout2.GetBasketItemCount(basketLocalRepositoryProvider.get()));
    // Bare provider over the session values store; isLoggedInUser() and each fragment get a new
    // checker.
    this.authenticationCheckerProvider = ((Provider<app.session.AuthenticationChecker>) () -> new app.session.AuthenticationChecker(sessionValuesStoreProvider.get()));
    this.highTrustCheckerProvider = ((Provider<app.session.HighTrustChecker>) () -> new app.session.HighTrustChecker(oneIdSessionManagerProvider.get()));
    // System status gate singleton, built from the SDK version resolver and the remote
    // configuration cache; BaseActivity receives it.
    this.systemStatusGateProvider = DoubleCheck.provider((Provider<app.sdk.SystemStatusGate>) () -> app.di2.SystemStatusGateFactory.provideSystemStatusGate(useCaseModule, sdkVersionConfigResolverProvider.get(), remoteConfigurationCacheProvider.get()));
    this.getCurrentBasketProvider = ((Provider<app.checkout2.GetCurrentBasket>) () -> new app.checkout2.GetCurrentBasket(basketRemoteRepositoryProvider.get()));
    this.paymentAnalyticsTrackerProvider = ((Provider<app.checkout.payments.PaymentAnalyticsTracker>) () -> new app.checkout.payments.PaymentAnalyticsTracker(checkoutAnalyticsManagerProvider.get(), getCurrentBasketProvider.get(), userProfileProvider.get()));
    // Payment flow wrapper manager singleton. BaseActivity, PurchaseFragment and
    // PaymentFlowWrapperFragment all hold the same manager object.
    this.paymentFlowWrapperManagerProvider = DoubleCheck.provider(app.di2.PaymentFlowWrapperManagerProvider.create(appModule));
    this.queueItManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.QueueItManager>) () -> app.di2.QueueItManagerFactory.provideQueueItManager(appModule, sessionValuesStoreProvider.get()));
    this.clearBasketProvider = ((Provider<app.checkout2.ClearBasket>) () -> new app.checkout2.ClearBasket(basketRemoteRepositoryProvider.get()));
    this.targetViewModelFactoryProvider = ((Provider<app.target.TargetViewModel.TargetViewModelFactory>) () -> new app.target.TargetViewModel.TargetViewModelFactory()); // as FlowModule.provideNoArgViewFactory
    this.getCommerceClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get()));
    this.apiAdapterProvider = DoubleCheck.provider(app.di2.ApiAdapterFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceClientProvider));
    this.getCommerceAddressClientProvider = ((Provider<com.evtetec.tdstoo.network.okhttpclient.addressclient.GetCommerceAddressClient>) () -> new com.evtetec.tdstoo.network.okhttpclient.addressclient.GetCommerceAddressClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get()));
    this.addressApiProvider = DoubleCheck.provider(app.di2.AddressApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceAddressClientProvider));
    this.userManagerFactoryProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.UserManagerFactory>) () -> new com.evtetec.tdstoo.managers.UserManagerFactory(apiAdapterProvider.get(), addressApiProvider.get(), contentCustomControllerAdapterProvider.get(), userProfileProvider.get()));
    this.userManagerProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.managers.UserManager>) () -> app.di2.UserManagerProviderFactory.provideUserManager(appModule, userManagerFactoryProvider.get()));
    // The worker factory receives the manager's provider, not a manager, so the singleton manager
    // is resolved only when a worker is created. The provider for the factory itself is bare.
    this.remoteConfigurationDownloadWorkerFactoryProvider = ((Provider<com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationDownloadWorker.Factory>) () -> new com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationDownloadWorker.Factory(remoteConfigurationManagerProvider));
    // Single source for the payments-side environment: the auth, analytics, commons and payments
    // environments are all derived from it.
    this.paymentsEnvironmentConfigProvider = DoubleCheck.provider((Provider<app.environment.PaymentsEnvironmentConfig>) () -> app.di2.PaymentsEnvironmentConfigFactory.provideAppEnvironment(appModule2, environmentConfigurationProvider.get()));
    this.authEnvironmentProvider = DoubleCheck.provider(app.di2.AuthEnvironmentFactory.create(appModule2, paymentsEnvironmentConfigProvider));
    this.authenticatorListenerProvider = DoubleCheck.provider(app.di2.AuthenticatorListenerFactory.create(appModule2));
    this.authenticationDataProviderProvider = DoubleCheck.provider(app.di2.AuthenticationDataProviderFactory.create(appModule2));
    this.userDataProviderProvider = DoubleCheck.provider(app.di2.UserDataProviderFactory.create(appModule2));
    // Bare providers: each get() makes a new account manager or API client. Both go as Provider
    // references into the authentication manager factory.
    this.disneyAccountManagerProvider = () -> new com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager();
    this.authenticationApiClientProvider = () -> new com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient();
    this.analyticsCrashHelperProvider = DoubleCheck.provider((Provider<com.evtetec.wdpro.analytics.CrashHelper>) () -> app.di2.AnalyticsCrashHelperFactory.provideCrashHelper(appModule2, contextProvider.get()));
    // Bare provider over the analytics CrashHelper singleton, which is a different object from the
    // app's own crashHelperProvider.
    this.authenticationAnalyticsHelperProvider = () -> new com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper(analyticsCrashHelperProvider.get());
    this.analyticsEnvironmentProvider = DoubleCheck.provider(app.di2.AnalyticsEnvironmentFactory.create(appModule2, paymentsEnvironmentConfigProvider));
    this.productsCustomFormattingUtilProvider = DoubleCheck.provider(app.di2.ProductsFormattingFactory.create(appModule));
    this.adobeAnalyticsHelperProvider = DoubleCheck.provider((Provider<com.evtetec.wdpro.analytics.AdobeAnalyticsHelper>) () -> new com.evtetec.wdpro.analytics.AdobeAnalyticsHelper(analyticsEnvironmentProvider.get(), analyticsCrashHelperProvider.get(), productsCustomFormattingUtilProvider.get()));
    this.busProvider = DoubleCheck.provider(com.evtetec.wdpro.commons.di.CommonsModule_ProvideBusFactory.create());
    // The sticky event bus is built over the single Bus. ReachabilityMonitor receives the plain
    // Bus, while the payments graph and the invocation callable factory receive the sticky one.
    this.stickyEventBusProvider = DoubleCheck.provider(com.evtetec.wdpro.commons.di.CommonsModule_ProvideStickyBusFactory.create(busProvider));
    // The lambda postpones viewModelProviders() until the first get(). That call goes through
    // payments(), which passes authenticationManagerProvider, navigationListenerProvider,
    // analyticsHelperProvider and this very field as references. All of them are assigned at or
    // below this line, so calling payments() here during initialize() would hand the payments
    // graph null providers.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> com.evtetec.wdpro.commons.di.CommonsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(viewModelProviders()));
    // Eight provider references feed the authentication manager, three of them the bare ones
    // above; all must be assigned already.
    this.authenticationManagerProvider = DoubleCheck.provider(app.di2.AuthenticationManagerFactory.create(appModule2, contextProvider, disneyAccountManagerProvider, authEnvironmentProvider, authenticationApiClientProvider, authenticatorListenerProvider, authenticationDataProviderProvider, userDataProviderProvider, authenticationAnalyticsHelperProvider));
    // The navigation listener depends on the authentication manager provider, so it is wired right
    // after it.
    this.navigationListenerProvider = DoubleCheck.provider(app.di2.NavigationListenerProvider.create(appModule2, contextProvider, authenticationManagerProvider));
    this.analyticsHelperProvider = DoubleCheck.provider(app.di2.AnalyticsHelperFactory.create(appModule2, adobeAnalyticsHelperProvider));
    this.adobeNotificationTrackingHelperProvider = DoubleCheck.provider((Provider<com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper>) () -> new com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper(analyticsHelperProvider.get()));
    this.commonsEnvironmentProvider = DoubleCheck.provider((Provider<com.evtetec.wdpro.commons.CommonsEnvironment>) () -> app.di2.CommonsEnvironmentFactory.provideCommonsEnvironment(appModule2, paymentsEnvironmentConfigProvider.get()));
    // Guava Optional.absent() supplies no reachability secret configuration. The provider is bare,
    // but only the singleton monitor below reads it, so one URL provider is built in practice.
    this.reachabilityUrlProviderProvider = ((Provider<com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider>) () -> new com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider(com.google.common.base.Optional.<com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig>absent(), commonsEnvironmentProvider.get()));
    this.reachabilityMonitorProvider = DoubleCheck.provider((Provider<com.evtetec.wdpro.commons.monitor.ReachabilityMonitor>) () -> new com.evtetec.wdpro.commons.monitor.ReachabilityMonitor(contextProvider.get(), busProvider.get(), reachabilityUrlProviderProvider.get()));
    // The map has one entry, keyed by the worker's class name, which is the key HiltWorkerFactory
    // uses to find an assisted factory for the worker class WorkManager asks for; a worker class
    // outside the map gets no factory from here. The raw Provider cast lets the worker-specific
    // factory provider fit the map's value type.
    this.hiltWorkerFactoryProvider = DoubleCheck.provider((Provider<HiltWorkerFactory>) () -> new HiltWorkerFactory(
        Collections.singletonMap(
            com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationDownloadWorker.class.getName(),
            (Provider) remoteConfigurationDownloadWorkerFactoryProvider)));
    // This provider is not wrapped in DoubleCheck here, so whether the navigator is shared depends
    // on what AnalyticsTrackerFactory.create returns.
    this.mainActivityNavigatorProvider = app.ui.interaction.AnalyticsTrackerFactory.create(adobeAnalyticsManagerProvider);
    // The Gson singleton is built from a GsonBuilder factory passed as a provider. The feature tab
    // deserializer, the search repository and the feedback tracking repository share it.
    this.gsonProvider = DoubleCheck.provider(app.di2.GsonProvider.create(appModule2, app.di2.GsonBuilderProvider.create(appModule2)));
    this.featureTabDeserializerProvider = DoubleCheck.provider(app.di2.FeatureTabDeserializerProvider.create(appModule, remoteConfigurationCacheProvider, gsonProvider));
    this.sectionContentDatabaseProvider = DoubleCheck.provider(app.di2.SectionContentDatabaseProvider.create(appModule, contextProvider));
    // Database, DAO, local repository and remote-backed repository are chained singletons, so one
    // SectionContentDatabase serves the home page.
    this.homePageDaoProvider = DoubleCheck.provider(app.di2.SectionContentDaoFactory.create(appModule, sectionContentDatabaseProvider));
    this.homePageLocalRepositoryProvider = DoubleCheck.provider(app.di2.HomePageLocalRepositoryFactory.create(repositoryModule, homePageDaoProvider));
    this.homePageRepositoryProvider = DoubleCheck.provider(app.di2.HomePageRepositoryFactory.create(repositoryModule, contentCustomControllerAdapterProvider, homePageLocalRepositoryProvider, featureTabDeserializerProvider));
    // Bare provider: each get() builds a new factory with a new HomePageLoader and
    // HomePageDataProvider, both over the same home page repository singleton.
    this.homeViewModelFactoryProvider = ((Provider<app.homepage.HomeViewModel.Factory>) () -> new app.homepage.HomeViewModel.Factory(new app.content.HomePageLoader(homePageRepositoryProvider.get()), new app.content.HomePageDataProvider(homePageRepositoryProvider.get()), new homepage.CategoryLandingPageProvider(contentCustomControllerAdapterProvider.get()), featureTabDeserializerProvider.get(), mCPManagerProvider.get())); // as FlowModule.provideHomePageFactory
    // Promotion banner clicks are recorded as offer actions.
    this.promotionClickListenerProvider = ((Provider<com.evtetec.tdstoo.ui.wedgits.promotion.PromotionBanner.OnPromotionClickListener>) () -> promotion -> adobeAnalyticsManagerProvider.get().onClickPromotionBanner());
    this.cdnDisneyAdapterProvider = DoubleCheck.provider(app.di2.CdnDisneyAdapterFactory.create(apiModule, environmentConfigurationProvider, okHttpClientFactoryProvider));
    // Local bare provider for the app client, used only by the checkout API factory on the next
    // line. Unlike the facade client, GetAppClient also receives the environment configuration.
    Provider<com.evtetec.tdstoo.network.okhttpclient.appclient.GetAppClient> getAppClientProvider = () -> new com.evtetec.tdstoo.network.okhttpclient.appclient.GetAppClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get(), environmentConfigurationProvider.get());
    this.checkoutApiAdapterProvider = DoubleCheck.provider(app.di2.CheckoutApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getAppClientProvider));
    Provider<com.evtetec.tdstoo.network.okhttpclient.appclient.GetFacadeAppClient> getFacadeAppClientProvider = () -> new com.evtetec.tdstoo.network.okhttpclient.appclient.GetFacadeAppClient(okHttpClientFactoryProvider.get(), okHttpClientParametersProvider.get());
    this.facadeApiAdapterProvider = DoubleCheck.provider(app.di2.FacadeApiAdapterProvider.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getFacadeAppClientProvider));
    // OrderService is one singleton over the checkout and facade adapters; SubmitOrderUseCase,
    // ValidatePaymentType and SearchOrders all wrap it.
    this.orderServiceProvider = DoubleCheck.provider((Provider<app.api.OrderService>) () -> app.di2.OrderServiceFactory.provideFacadeRepository(repositoryModule, checkoutApiAdapterProvider.get(), facadeApiAdapterProvider.get()));
    this.checkoutSessionServiceProvider = DoubleCheck.provider((Provider<app.api.CheckoutSessionService>) () -> app.di2.CheckoutSessionServiceFactory.provideCheckoutRepository(repositoryModule, checkoutApiAdapterProvider.get()));
    this.disneyStoreApiProvider = DoubleCheck.provider(app.di2.DisneyStoreApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientWithErrorProvider));
    // ProductRepository combines the OCAPI adapter and the store API. It is the product source for
    // the search, detail, size chart, bag and recommendation use cases.
    this.productRepositoryProvider = DoubleCheck.provider((Provider<app.product2.ProductRepository>) () -> app.di2.ProductRepositoryFactory.create(repositoryModule, oCApiAdapterProvider.get(), disneyStoreApiProvider.get()));
    this.uncachedProductDetailsUseCaseProvider = DoubleCheck.provider((Provider<product.basket.UncachedProductDetailsUseCase>) () -> app.di2.UncachedProductDetailsUseCaseFactory.provideMcpProductSource(useCaseModule, productRepositoryProvider.get(), mCPVariantMasterIdCacheProvider.get()));
    this.shippingApiProvider = DoubleCheck.provider(app.di2.ShippingApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, getCommerceGoogleClientWithErrorProvider));
    this.shippingServiceProvider = DoubleCheck.provider((Provider<app.api.ShippingService>) () -> app.di2.ShippingServiceFactory.provideShippingService(repositoryModule, shippingApiProvider.get()));
    // One ViewModelHolder is shared by every checkout fragment (through injectCheckoutFragment)
    // and by each SaveBasketCacheState, so all of them hold the same holder object.
    this.viewModelHolderProvider = DoubleCheck.provider(app.di2.ViewModelHolderFactory.create(useCaseModule));
    this.basketAddressServiceProvider = DoubleCheck.provider((Provider<app.api.BasketAddressService>) () -> app.di2.BasketAddressServiceFactory.providePaymentRepository(repositoryModule, paymentApiProvider.get(), basketRemoteRepositoryProvider.get()));
    // From here to the view-model factories most providers are bare: every get() builds the whole
    // object tree afresh and shares only the singletons at its leaves.
    this.checkoutGetBasketUseCaseProvider = () -> new app.checkout2.GetBasketUseCase(basketRemoteRepositoryProvider.get(), saveLocalBasketProvider.get());
    this.submitOrderUseCaseProvider = () -> new app.checkout2.SubmitOrderUseCase(orderServiceProvider.get());
    // CheckoutFlowUseCase gets its own GetBasketUseCase and SubmitOrderUseCase through the bare
    // providers, plus a ValidatePaymentType over the same OrderService.
    this.checkoutFlowUseCaseProvider = () -> new app.checkout2.CheckoutFlowUseCase(checkoutGetBasketUseCaseProvider.get(), submitOrderUseCaseProvider.get(), new app.checkout2.ValidatePaymentType(orderServiceProvider.get()));
    this.populateMcpVariantMasterIdCacheProvider = () -> new product.basket.PopulateMcpVariantMasterIdCache(uncachedProductDetailsUseCaseProvider.get(), mCPVariantMasterIdCacheProvider.get());
    // GetAllShippingMethods and AssignShippingMethod are created for each validator, both over the
    // shared shipping service and remote basket repository.
    this.basketShippingValidatorProvider = () -> new checkout2.BasketShippingValidator(new checkout2.GetAllShippingMethods(shippingServiceProvider.get(), basketRemoteRepositoryProvider.get()), new checkout2.AssignShippingMethod(shippingServiceProvider.get(), basketRemoteRepositoryProvider.get(), saveLocalBasketProvider.get()));
    this.paymentNoneCheckUseCaseProvider = () -> new wallet.checkout.PaymentNoneCheckUseCase(basketPaymentsUseCaseProvider.get());
    // ReviewBasket calls paymentNoneCheckUseCaseProvider.get() twice, so its BasketStateSource and
    // the ReviewBasket itself hold two separate PaymentNoneCheckUseCase objects, each with its own
    // BasketPaymentsUseCase.
    this.reviewBasketProvider = () -> new app.checkout2.ReviewBasket(checkoutGetBasketUseCaseProvider.get(), basketShippingValidatorProvider.get(), new checkout.basket.BasketStateSource(userProfileProvider.get(), new checkout.basket.ContactInfoUpdater(basketAddressServiceProvider.get()), paymentNoneCheckUseCaseProvider.get()), new app.checkout2.SaveBasketCacheState(viewModelHolderProvider.get()), paymentNoneCheckUseCaseProvider.get(), saveLocalBasketProvider.get());
    // The factory gets new checkout flow and submit use cases, and SearchOrders is created
    // directly; all three wrap the one OrderService.
    this.purchaseViewModelFactoryProvider = () -> new app.checkout.PurchaseViewModel.PurchaseViewModelFactory(checkoutFlowUseCaseProvider.get(), submitOrderUseCaseProvider.get(), new app.checkout2.SearchOrders(orderServiceProvider.get()), loginResponseHandlerProvider.get(), mCPManagerProvider.get(), populateMcpVariantMasterIdCacheProvider.get(), mCPVariantMasterIdCacheProvider.get()); // as FlowModule.providePurchaseFactory
    // PaymentAppsUseCase is built inline over the checkout session service, and a new ReviewBasket
    // tree is built for every factory.
    this.basketSessionViewModelFactoryProvider = () -> new app.checkout.BasketSessionViewModel.BasketSessionViewModelFactory(new wallet.checkout.PaymentAppsUseCase(checkoutSessionServiceProvider.get()), userProfileProvider.get(), sessionHelperProvider.get(), reviewBasketProvider.get()); // as FlowModule.provideEstablishSessionFactory
    // The wish list database is a local singleton; only the DAO factory for the local wish list
    // repository holds it.
    Provider<com.evtetec.tdstoo.model.database.WishListDatabase> wishListDatabaseProvider = DoubleCheck.provider(app.di2.WishListDatabaseFactory.create(appModule, contextProvider));
    // WishListLocalRepositoryFactory receives providers, including the DAO factory and two mapper
    // factories made inline from the modules.
    this.wishListLocalRepositoryProvider = DoubleCheck.provider(app.di2.WishListLocalRepositoryFactory.create(repositoryModule, userProfileProvider, app.di2.WishListDaoFactory.create(appModule, wishListDatabaseProvider), app.di2.ProductItemMapperFactory.create(repositoryModule), app.di2.CartItemMapperFactory.create(repositoryModule)));
    this.wishListRemoteRepositoryProvider = DoubleCheck.provider((Provider<app.data.WishListRemoteRepository>) () -> app.di2.WishListRemoteRepositoryFactory.provideWishListRemoteRepository(repositoryModule, productListApiProvider.get(), wishListLocalRepositoryProvider.get()));
    // The search repository gets a SharedPreferences straight from appModule when it is first
    // built, along with the Gson and remote configuration singletons.
    this.searchRepositoryProvider = DoubleCheck.provider((Provider<com.evtetec.tdstoo.repository.search.SearchRepository>) () -> app.di2.SearchRepositoryFactory.provideSearchRepository(repositoryModule, app.di2.SharedPreferencesFactory.provideSharedPreferences(appModule), gsonProvider.get(), remoteConfigurationCacheProvider.get()));
    this.categoryCacheProvider = DoubleCheck.provider((Provider<shop.category.CategoryCacheProvider>) () -> app.di2.CategoryCacheProviderFactory.provideCategoryCache(useCaseModule, remoteConfigurationCacheProvider.get()));
    this.searchAnimationProvider = DoubleCheck.provider((Provider<search.SearchAnimationProvider>) () -> useCaseModule.provideSearchAnimationProvider(assetPathResolverProvider.get(), remoteConfigurationCacheProvider.get()));
    this.franchiseCatalogProvider = DoubleCheck.provider((Provider<franchise.FranchiseCatalog>) () -> app.di2.FranchiseCatalogFactory.provideFranchiseCatalog(repositoryModule));
    // Bare provider, so each search or product list injection gets a new factory. It builds
    // GetEinsteinRecommendations twice, once for the factory and once inside
    // SearchRecommenderDataProvider, each with its own ProductExpandFetcher. The wish list use
    // cases all wrap the same remote repository.
    this.productListViewModelFactoryProvider = () -> new app.checkout.ProductListViewModel.ProductListViewModelFactory(
        new app.pritazo.ProductSearchSource(productRepositoryProvider.get(), new app.wishlist2.WishListItems(wishListRemoteRepositoryProvider.get()), authenticationCheckerProvider.get(), new app.pritazo.BadgeLabelMapper(remoteConfigurationCacheProvider.get())),
        new app.pritazo.SearchProducts(productRepositoryProvider.get()),
        new category.data.HeroDetailsProvider(contentCustomControllerAdapterProvider.get()),
        getVppaHashedProductIdProvider.get(),
        userProfileProvider.get(),
        checkoutAnalyticsManagerProvider.get(),
        new app.wishlist2.AddToWishList(wishListRemoteRepositoryProvider.get()),
        new app.wishlist2.RemoveFromWishList(wishListRemoteRepositoryProvider.get()),
        new app.wishlist2.WishListState(wishListRemoteRepositoryProvider.get()),
        new app.franchise2.FranchiseRepository(franchiseCatalogProvider.get()),
        new shop.category.FlatCategoryCacheProvider(sessionValuesStoreProvider.get()),
        new recommendations3.GetEinsteinRecommendations(einsteinRecommendationServiceProvider.get(),
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get())),
        new recommendations3.ReportRecommendationClickForRequest(einsteinRecommendationServiceProvider.get()),
        oCApiAdapterProvider.get(),
        new search.SearchRecommenderDataProvider(categoryCacheProvider.get(), new recommendations3.GetEinsteinRecommendations(einsteinRecommendationServiceProvider.get(),
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get())), new search.RecentSearchTermsProvider(searchRepositoryProvider.get())),
        new search.SearchTermSaver(searchRepositoryProvider.get()),
        new search.SearchTermsProvider(searchRepositoryProvider.get()),
        searchAnimationProvider.get(),
        mCPManagerProvider.get()); // as FlowModule.provideSearchFactory
    // The address repository takes the content adapter and address API providers, so both must be
    // assigned above.
    this.addressRepositoryProvider = DoubleCheck.provider(app.di2.AddressRepositoryFactory.create(repositoryModule, contentCustomControllerAdapterProvider, addressApiProvider));
    this.getAddressBookProvider = () -> new address.GetAddressBook(addressRepositoryProvider.get());
    this.getDefaultAddressProvider = () -> new address.GetDefaultAddress(userProfileProvider.get(), userManagerProvider.get(), getCurrentBasketProvider.get());
    this.setShippingAddressProvider = () -> new checkout2.SetShippingAddress(shippingServiceProvider.get(), basketRemoteRepositoryProvider.get(), saveLocalBasketProvider.get());
    // LoadCheckoutBasket receives getDefaultAddressProvider.get() twice, once directly and once
    // inside GetPreferredAddress, so two GetDefaultAddress objects are built per get().
    this.loadCheckoutBasketProvider = () -> new app.checkout2.LoadCheckoutBasket(authenticationCheckerProvider.get(), getDefaultAddressProvider.get(), new address.GetPreferredAddress(getDefaultAddressProvider.get(), addressRepositoryProvider.get()), setShippingAddressProvider.get(), reviewBasketProvider.get(), new app.checkout2.SaveBasketCacheState(viewModelHolderProvider.get()));
    this.addressAssignmentUseCaseProvider = () -> new app.checkout2.AddressAssignmentUseCase(authenticationCheckerProvider.get(), new address.GetPreferredAddress(getDefaultAddressProvider.get(), addressRepositoryProvider.get()), setShippingAddressProvider.get());
    // BasketReviewer builds its own ContactInfoUpdater and a new ReviewBasket tree on each get().
    this.basketReviewerProvider = () -> new checkout.basket.BasketReviewer(new checkout.basket.ContactInfoUpdater(basketAddressServiceProvider.get()), reviewBasketProvider.get());
    // The wallet API and its GetWalletHybridClient are created inside this singleton lambda, so
    // one wallet client exists, and only the WalletTokenService holds it.
    this.walletTokenServiceProvider = DoubleCheck.provider((Provider<app.api.WalletTokenService>) () -> app.di2.WalletHybridServiceFactory.provideWalletHybridService(repositoryModule, app.di2.WalletHybridApiFactory.provideWalletHybridApi(apiModule, environmentConfigurationProvider.get(), rxCallAdapterFactoryWrapperProvider.get(), new com.evtetec.tdstoo.network.okhttpclient.wallethybridclient.GetWalletHybridClient(sessionValuesStoreProvider.get(), okHttpClientFactoryProvider.get()))));
    this.getProductDetailProvider = () -> new app.pritazo.GetProductDetail(productRepositoryProvider.get());
    // The personalization API and service are nested singletons, kept only in a local variable
    // that the use-case provider below captures.
    Provider<personalization.PersonalizationInfoSource> personalizationInfoSourceProvider = DoubleCheck.provider(app.di2.PersonalizationServiceFactory.create(repositoryModule, DoubleCheck.provider(app.di2.PersonalizationApiFactory.create(apiModule, rxCallAdapterFactoryWrapperProvider, okHttpClientParametersProvider, okHttpClientFactoryProvider))));
    this.personalizationUseCaseProvider = () -> new app.personalization.PersonalizationUseCase(personalizationInfoSourceProvider.get());
    this.accountMenuViewModelFactoryProvider = () -> new app.checkout.AccountMenuViewModel.AccountMenuViewModelFactory(new app.session.sync.UserFirstNameProvider(userInformationStoreProvider.get()), contextProvider.get(), sessionHelperProvider.get(), checkoutAnalyticsManagerProvider.get(), remoteConfigurationManagerProvider.get()); // as FlowModule.provideAccountMenuFactory
    this.appIconViewModelFactoryProvider = () -> new app.checkout.AppIconViewModel.AppIconViewModelFactory(checkoutAnalyticsManagerProvider.get(), alternateIconsLoaderProvider.get(), userInformationStoreProvider.get()); // as FlowModule.provideAlternateIconsFactory
    // Each get() builds a new WalletTokenUseCase with its own GetAddressBook over the shared
    // address repository.
    this.walletHybridViewModelFactoryProvider = () -> new app.wallet.hybrid.WalletHybridViewModel.WalletHybridViewModelFactory(new wallet.checkout.WalletTokenUseCase(environmentConfigurationProvider.get(), getAddressBookProvider.get(), userProfileProvider.get(), walletTokenServiceProvider.get()), sessionValuesStoreProvider.get(), userProfileProvider.get()); // as FlowModule.provideWalletHybridTokenFactory
    this.sizeChartViewModelFactoryProvider = () -> new app.checkout.SizeChartViewModel.Factory(new app.pritazo.SizeChartFetcher(productRepositoryProvider.get())); // as FlowModule.provideProductSizeChartFactory
  }

  /**
   * Fills the application's fields through its members injector. Most values are singletons, but
   * DisneyLifecycleCallbacks comes from a bare provider, so a new instance is built here.
   * injectServiceLocator receives the single HiltWorkerFactory, whose map holds only the remote
   * configuration download worker.
   */
  @Override
  public void injectAndroidApplication(AndroidApplication instance) {
    AndroidApplicationMembersInjector.injectCheckoutAnalyticsManager(instance, checkoutAnalyticsManagerProvider.get());
    AndroidApplicationMembersInjector.injectOneIdSessionManager(instance, oneIdSessionManagerProvider.get());
    AndroidApplicationMembersInjector.injectConfigurationHolder(instance, disneyLifecycleCallbacksProvider.get());
    AndroidApplicationMembersInjector.injectSessionHelper(instance, sessionHelperProvider.get());
    AndroidApplicationMembersInjector.injectUserInformationStore(instance, userInformationStoreProvider.get());
    AndroidApplicationMembersInjector.injectAppConfiguration(instance, environmentConfigurationProvider.get());
    AndroidApplicationMembersInjector.injectMedalliaHelper(instance, medalliaHelperProvider.get());
    AndroidApplicationMembersInjector.injectServiceLocator(instance, hiltWorkerFactoryProvider.get());
  }

  /**
   * Gives the splash screen the shared LoadContext, the session and settings stores, and the terms
   * manager; the LoadContext is the same object that is later given to fragments.
   */
  @Override
  public void inject(SplashActivity instance) {
    SplashActivityInjector.injectSplashDependency(instance, loadContextProvider.get());
    SplashActivityInjector.injectSessionValuesStore(instance, sessionValuesStoreProvider.get());
    SplashActivityInjector.injectUserSettingsStore(instance, userSettingsStoreProvider.get());
    SplashActivityInjector.injectTermsConditionsManager(instance, termsConditionsManagerProvider.get());
  }

  /**
   * Sets BaseActivity's fields directly, as activities/BaseActivityInjector does.
   */
  @Override
  public void inject(BaseActivity instance) {
    // Direct field writes, so these fields must be reachable from this package. Singletons are
    // shared with other screens, while bare providers such as GetBasketItemCount and ClearBasket
    // give this activity its own instances.
    instance.userProfile = userProfileProvider.get();
    instance.adobeAnalyticsManager = adobeAnalyticsManagerProvider.get();
    instance.cartManager = cartManagerProvider.get();
    instance.checkoutAnalyticsManager = checkoutAnalyticsManagerProvider.get();
    instance.environmentConfiguration = environmentConfigurationProvider.get();
    instance.contentCustomControllerAdapter = contentCustomControllerAdapterProvider.get();
    instance.basketItemsCount = getBasketItemCountProvider.get();
    instance.sdkVersionConfigResolver = sdkVersionConfigResolverProvider.get();
    instance.authenticationChecker = authenticationCheckerProvider.get();
    instance.highTrustChecker = highTrustCheckerProvider.get();
    instance.systemStatusGate = systemStatusGateProvider.get();
    instance.mcpManager = mCPManagerProvider.get();
    instance.medalliaHelper = medalliaHelperProvider.get();
    instance.ocApiAdapter = oCApiAdapterProvider.get();
    instance.paymentAnalyticsTracker = paymentAnalyticsTrackerProvider.get();
    instance.paymentFlowWrapperManager = paymentFlowWrapperManagerProvider.get();
    instance.permissionManager = permissionManagerProvider.get();
    instance.productListApi = productListApiProvider.get();
    instance.queueItManager = queueItManagerProvider.get();
    instance.clearBasket = clearBasketProvider.get();
    instance.remoteConfigurationAdapter = remoteConfigurationAdapterProvider.get();
    instance.remoteConfigurationManager = remoteConfigurationManagerProvider.get();
    instance.sessionHelper = sessionHelperProvider.get();
    instance.shopDisneyDataStore = shopDisneyDataStoreProvider.get();
    instance.targetViewModelFactory = targetViewModelFactoryProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.navigator = mainActivityNavigatorProvider.get();
    // Every activity injection builds a new wish list view-model factory.
    instance.wishListViewModelFactory = newWishListViewModelFactoryForProductList();
  }

  /**
   * Runs the BaseActivity injection first, then adds the toolbar factory; each call creates a new
   * ToolbarViewModelFactory.
   */
  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.ToolbarActivity instance) {
    // The cast selects the inject(BaseActivity) overload at compile time; without it the call
    // would resolve to this same method and recurse without end.
    inject((BaseActivity) instance);
    activities.ToolbarActivityInjector.injectToolbarFactory(instance, new app.checkout.ToolbarViewModel.ToolbarViewModelFactory()); // as FlowModule.provideNoArgViewModelFactory
  }

  /**
   * Search gets the base activity fields, then its own GetVppaHashedProductId and a newly built
   * product list factory.
   */
  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.SearchActivity instance) {
    inject((BaseActivity) instance);
    activities.SearchActivityInjector.injectSearchDependency(instance, getVppaHashedProductIdProvider.get());
    activities.SearchActivityInjector.injectSearchFactory(instance, productListViewModelFactoryProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.PersonalizationActivity instance) {
    // Goes through the ToolbarActivity overload, which in turn runs the BaseActivity one, so all
    // three layers of fields are set in parent-first order.
    inject((com.evtetec.tdstoo.ui.activities.ToolbarActivity) instance);
    // getProductDetailProvider is bare, so the activity's dependency and the one inside the new
    // PersonalizationViewModelFactory are two different GetProductDetail objects.
    activities.PersonalizationActivityInjector.injectPersonalizationDependency(instance, getProductDetailProvider.get());
    activities.PersonalizationActivityInjector.injectPersonalizationFactory(instance,
        new app.checkout.PersonalizationViewModel.PersonalizationViewModelFactory(getProductDetailProvider.get(), cartManagerProvider.get()));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.TeldeZoActivity instance) {
    // Toolbar injection first, then a new bag promo factory over the content adapter singleton.
    inject((com.evtetec.tdstoo.ui.activities.ToolbarActivity) instance);
    activities.TeldeZoActivityInjector.injectBagPromoFactory(instance, new app.checkout.BagPromoViewModel.Factory(contentCustomControllerAdapterProvider.get()));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.mybag.BagActivity instance) {
    // Base fields first, then the bag-specific members. The three view-model factories are new for
    // each injection and come from the same helpers the bag drawers use.
    inject((BaseActivity) instance);
    com.evtetec.tdstoo.ui.activities.mybag.BagActivity_MembersInjector.injectPresenterFactory(instance, newCheckoutViewModelFactory());
    com.evtetec.tdstoo.ui.activities.mybag.BagActivity_MembersInjector.injectAdapterFactory(instance, newEditProductViewModelFactory());
    com.evtetec.tdstoo.ui.activities.mybag.BagActivity_MembersInjector.injectViewModelFactory(instance, newMyBagViewModelFactory());
    // A SimCardManager is made from appModule on every injection; no provider holds it.
    com.evtetec.tdstoo.ui.activities.mybag.BagActivity_MembersInjector.injectSimCardManager(instance, app.di2.SimCardManagerFactory.provideSimCardManager(appModule, contextProvider.get()));
    // The dispatcher is created with two empty maps, so it holds no injector for any class.
    com.evtetec.tdstoo.ui.activities.mybag.BagActivity_MembersInjector.injectDispatcher(instance, dagger.android.DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()));
  }

  /** The bag drawers share the bag's view models, so they get the same factories as BagActivity. */
  private app.checkout.EditProductViewModel.EditProductViewModelFactory newEditProductViewModelFactory() {
    // Two GetProductDetail objects are built, one passed directly and one wrapped by
    // ProductDetailLoader, because the provider is bare. The personalization use case and
    // UpdateBasketItemUseCase are also new on each call.
    return new app.checkout.EditProductViewModel.EditProductViewModelFactory(
        getProductDetailProvider.get(), new app.pritazo.ProductDetailLoader(getProductDetailProvider.get()), personalizationUseCaseProvider.get(),
        new app.checkout2.UpdateBasketItemUseCase(basketRemoteRepositoryProvider.get()), userInformationStoreProvider.get(), getVppaHashedProductIdProvider.get(),
        checkoutAnalyticsManagerProvider.get(), userProfileProvider.get()); // as FlowModule.provideEditProductInBagFactory
  }

  /** The bag's remove and edit options drawers: the bag drawers' factories plus the edit view model's. */
  @Override
  public void inject(app.mybag.drawer.EditProductDrawer instance) {
    // Runs the drawer base injection first, which also fills the AppBaseFragment fields, then sets
    // the edit options factory.
    inject((app.mybag.drawer.BaseBagDrawerFragment) instance);
    instance.editProductOptionsViewModelFactory = newEditProductViewModelFactory();
  }

  @Override
  public void inject(app.live.observers.EditProductFragment instance) {
    // Same order as EditProductDrawer: the cast picks the BaseBagDrawerFragment overload, then the
    // fragment's own factory is set.
    inject((app.mybag.drawer.BaseBagDrawerFragment) instance);
    instance.editProductOptionsViewModelFactory = newEditProductViewModelFactory();
  }

  @Override
  public void inject(app.mybag.drawer.BaseBagDrawerFragment instance) {
    // Drawers get the common fragment fields plus the same two kinds of factory that BagActivity
    // receives; both are built fresh here and are not the activity's instances.
    injectAppBaseFragment(instance);
    instance.myBagViewModelFactory = newMyBagViewModelFactory();
    instance.checkoutFlowViewModelFactory = newCheckoutViewModelFactory();
  }

  /**
   * Builds the checkout factory for the bag. Every argument comes from a provider or a new object,
   * so each call yields a separate factory and a separate tree of bare use cases such as
   * LoadCheckoutBasket and BasketShippingValidator.
   */
  private com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel.CheckoutViewModelFactory newCheckoutViewModelFactory() {
    // as FlowModule.provideBasketValidationFactory
    return new com.evtetec.tdstoo.ui.activities.mybag.CheckoutViewModel.CheckoutViewModelFactory(
        new app.checkout2.GetPaymentApp(checkoutSessionServiceProvider.get()), userProfileProvider.get(), checkoutAnalyticsManagerProvider.get(), getCurrentBasketProvider.get(),
        checkoutGetBasketUseCaseProvider.get(), loadCheckoutBasketProvider.get(), basketShippingValidatorProvider.get(), getVppaHashedProductIdProvider.get(),
        addressAssignmentUseCaseProvider.get());
  }

  /**
   * Reads the basket repository and the product list API once and reuses them. The factory and the
   * bag-to-saved-for-later mover hold the same DeleteBasketItemUseCase. The move coordinator is
   * assembled from three module-built actions.
   */
  private com.evtetec.tdstoo.ui.activities.mybag.MyBagViewModel.Factory newMyBagViewModelFactory() {
    // as FlowModule.provideMyBagViewModelFactory
    app.basket4.BasketRemoteRepository basketRepository = basketRemoteRepositoryProvider.get();
    com.evtetec.tdstoo.network.ProductListApi productListApi = productListApiProvider.get();
    app.checkout2.DeleteBasketItemUseCase deleteBasketItem = new app.checkout2.DeleteBasketItemUseCase(basketRepository);
    return new com.evtetec.tdstoo.ui.activities.mybag.MyBagViewModel.Factory(
        new app.checkout2.AddBasketItemUseCase(basketRepository), deleteBasketItem,
        new app.basket3.RemoveCouponUseCase(basketRepository), new app.basket3.ApplyCouponUseCase(basketRepository),
        new app.basket.usecase.ApplyPromoCodeUseCase(basketRepository), new app.basket.usecase.GetBasketUseCase(basketRepository),
        new app.basket.ProductLoader(productRepositoryProvider.get()),
        app.di2.MoveProductFactoryProvider.provideMoveProductsCoordinator(useCaseModule,
            useCaseModule.provideMoveSflToBagAction(userProfileProvider.get(), productListApi, cartManagerProvider.get()),
            app.di2.BasketToSflMoverFactory.provideMoveBagToSflAction(useCaseModule, userProfileProvider.get(), productListApi, deleteBasketItem),
            app.di2.BasketToWishListMoverFactory.provideMoveSflToWishListAction(useCaseModule, userProfileProvider.get(), productListApi)),
        productListApi, checkoutAnalyticsManagerProvider.get(), userProfileProvider.get(), authenticationCheckerProvider.get(),
        getVppaHashedProductIdProvider.get(), saveLocalBasketProvider.get(),
        new app.basket.BasketRecommendations(basketRepository, productRepositoryProvider.get()),
        new recommendations3.GetEinsteinRecommendations(einsteinRecommendationServiceProvider.get(),
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get())),
        addOcapiProductProvider.get(),
        new app.checkout2.RemoteConfigSyncUseCase(app.di2.RemoteConfigServiceFactory.provideRemoteConfigRepository(repositoryModule, remoteConfigurationAdapterProvider.get()), remoteConfigurationManagerProvider.get()),
        populateMcpVariantMasterIdCacheProvider.get(), mCPManagerProvider.get());
  }

  /**
   * The notification dismissed receiver needs only the checkout analytics singleton.
   */
  @Override
  public void injectNotificationDismissedReceiver(NotificationDismissedReceiver instance) {
    instance.checkoutAnalyticsManager = checkoutAnalyticsManagerProvider.get();
  }

  /**
   * Checkout values get their own GetVppaHashedProductId from the bare provider.
   */
  @Override
  public void inject(com.evtetec.tdstoo.managers.models.CheckoutValues instance) {
    com.evtetec.tdstoo.managers.models.CheckoutValues_MembersInjector.injectGetHashedProductId(instance, getVppaHashedProductIdProvider.get());
  }

  @Override
  public void injectMessagingService(com.evtetec.tdstoo.pushnotifications.DisneyStoreMessagingService instance) {
    // The messaging service shares the checkout analytics singleton with the rest of the app.
    instance.checkoutAnalyticsManager = checkoutAnalyticsManagerProvider.get();
  }

  @Override
  public void inject(com.evtetec.tdstoo.pushnotifications.ShopDisneyMessagingService instance) {
    // MessageHandler is created here with no arguments, a new one for each injection.
    com.evtetec.tdstoo.pushnotifications.ShopDisneyMessagingService_MembersInjector.injectMessageHandler(instance, new com.evtetec.tdstoo.pushnotifications.MessageHandler());
    com.evtetec.tdstoo.pushnotifications.ShopDisneyMessagingService_MembersInjector.injectAnalyticsManager(instance, checkoutAnalyticsManagerProvider.get());
  }

  /**
   * The @Named("view_models") map behind the commons ViewModelProvider.Factory: the payments entry
   * view models (PaymentsUIModule). The FTUE view models (FtueModule) are not in it: only the FTUE
   * screens ask for them, and nothing the app runs opens those.
   */
  private java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModelProviders() {
    // Calling payments() builds the payments graph on first use. viewModelFactoryProvider reaches
    // here only through its get(), after initialize() has finished.
    return payments().viewModelProviders(); // PaymentsUIModule's entry view models
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.AppBaseFragment instance) {
    // Plain fragments get only the shared base fields.
    injectAppBaseFragment(instance);
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.FeaturedFragment instance) {
    injectAppBaseFragment(instance);
    // FeaturedFragment also gets a new home view-model factory for each injection.
    fragments.FeaturedFragmentInjector.injectFeaturedFactory(instance, homeViewModelFactoryProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.purchase.PurchaseFragment instance) {
    // Checkout fragment fields first (the base fields plus the ViewModelHolder), then the payment
    // manager singleton and two new view-model factories.
    injectCheckoutFragment(instance);
    instance.paymentFlowWrapperManager = paymentFlowWrapperManagerProvider.get();
    instance.checkoutFactory = purchaseViewModelFactoryProvider.get();
    instance.sessionFactory = basketSessionViewModelFactoryProvider.get();
  }

  /**
   * Shared by every checkout screen: the base fragment fields plus the single ViewModelHolder, so
   * all checkout fragments hold one holder.
   */
  private void injectCheckoutFragment(app.checkout4.CheckoutFragment instance) {
    injectAppBaseFragment(instance);
    app.checkout4.DependencyInjector.injectDependency(instance, viewModelHolderProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.AboutFragment instance) {
    // About screen: base fields, a new app icon factory, a new GetBasketItemCount and the SDK
    // version resolver singleton.
    injectAppBaseFragment(instance);
    fragments.AboutFragmentInjector.injectAboutFactory(instance, appIconViewModelFactoryProvider.get());
    fragments.AboutFragmentInjector.injectAboutDependency(instance, getBasketItemCountProvider.get());
    fragments.AboutFragmentInjector.injectAboutTracker(instance, sdkVersionConfigResolverProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.ContactUsFragment instance) {
    injectAppBaseFragment(instance);
    // ContactUsViewModelFactory is built over the CDN adapter singleton, new on each injection.
    fragments.ContactUsFragmentInjector.injectContactUsFactory(instance, new app.checkout.ContactUsViewModel.ContactUsViewModelFactory(cdnDisneyAdapterProvider.get()));
    fragments.ContactUsFragmentInjector.injectContactUsDependency(instance, getBasketItemCountProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.GuestSupportFragment instance) {
    injectAppBaseFragment(instance);
    // Guest support gets a new basket count and the remote configuration adapter singleton.
    fragments.GuestSupportFragmentInjector.injectGuestSupportDependency(instance, getBasketItemCountProvider.get());
    fragments.GuestSupportFragmentInjector.injectRemoteConfigurationAdapter(instance, remoteConfigurationAdapterProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.checkout.ContactInfoFragment instance) {
    injectCheckoutFragment(instance);
    // The contact info factory is built on each injection with a new GetCurrentBasket and a new
    // BasketReviewer, whose ContactInfoUpdater and ReviewBasket are themselves new trees.
    app.contactinfo.ContactInfoFragmentInjector.injectCallbacks(instance, new app.checkout.ContactInfoViewModel.ContactInfoViewModelFactory(getCurrentBasketProvider.get(), basketReviewerProvider.get())); // as FlowModule.provideContactInfoFactory
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.shipping.ShippingMethodsFragment instance) {
    injectCheckoutFragment(instance);
    app.shipping.ShippingMethodsFragmentInjector.injectPresenterFactory(instance, newShippingMethodsViewModelFactory());
  }

  /**
   * Builds the shipping methods factory used by ShippingMethodsFragment and
   * ShippingDetailsFragment. GetAllShippingMethods and AssignShippingMethod are created directly
   * here rather than through basketShippingValidatorProvider, and HasSavedAddresses combines the
   * authentication checker with a new GetAddressBook.
   */
  private app.checkout.ShippingMethodsViewModel.ShippingMethodsViewModelFactory newShippingMethodsViewModelFactory() {
    // as FlowModule.provideShippingMethodFactory
    return new app.checkout.ShippingMethodsViewModel.ShippingMethodsViewModelFactory(
        new checkout2.GetAllShippingMethods(shippingServiceProvider.get(), basketRemoteRepositoryProvider.get()),
        new checkout2.AssignShippingMethod(shippingServiceProvider.get(), basketRemoteRepositoryProvider.get(), saveLocalBasketProvider.get()),
        new address.HasSavedAddresses(authenticationCheckerProvider.get(), getAddressBookProvider.get()),
        userProfileProvider.get(),
        new app.checkout.analytics.ShippingMethodTracker(getCurrentBasketProvider.get(), userProfileProvider.get(), checkoutAnalyticsManagerProvider.get()));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.address.AddressBookFragment instance) {
    injectCheckoutFragment(instance);
    // The address book factory pairs a new GetAddressBook with an AssignAddressUseCase over a new
    // SetShippingAddress.
    app.nav.args.AddressBookFragmentInjector.injectFragment(instance, new app.checkout.AddressBookViewModel.AddressBookViewModelFactory(getAddressBookProvider.get(), new checkout2.AssignAddressUseCase(setShippingAddressProvider.get()))); // as FlowModule.provideAddressBookFactory
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.payment.PaymentFlowWrapperFragment instance) {
    // Unlike PurchaseFragment, only the session factory and the payment manager are added after
    // the checkout fields.
    injectCheckoutFragment(instance);
    instance.factory = basketSessionViewModelFactoryProvider.get();
    instance.paymentFlowWrapperManager = paymentFlowWrapperManagerProvider.get();
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressBookFragment instance) {
    injectAppBaseFragment(instance);
    profile.ProfileAddressBookInjector.inject(instance, newAddressViewModelFactory());
  }

  /**
   * Reads the address repository singleton once, so the four address use cases and the factory all
   * take that one repository. The profile address book, verification and new address fragments
   * each get a new factory.
   */
  private app.checkout.AddressViewModel.AddressViewModelFactory newAddressViewModelFactory() {
    // as FlowModule.provideAddressFactory
    app.address2.AddressRepository addressRepository = addressRepositoryProvider.get();
    return new app.checkout.AddressViewModel.AddressViewModelFactory(addressRepository, new address.DeleteAddressUseCase(addressRepository), userManagerProvider.get(),
        new address.UpdateAddressUseCase(addressRepository), new address.AddAddressUseCase(addressRepository), new address.VerifyAddressUseCase(addressRepository),
        checkoutAnalyticsManagerProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.profileinfo.CustomAppIconFragment instance) {
    injectAppBaseFragment(instance);
    // The custom icon screen receives a new app icon factory and a new basket count.
    app.menu.CustomAppIconFragmentInjector.injectAppIconListener(instance, appIconViewModelFactoryProvider.get());
    app.menu.CustomAppIconFragmentInjector.injectAppIconProvider(instance, getBasketItemCountProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment instance) {
    injectCheckoutFragment(instance);
    // Uses newShippingMethodsViewModelFactory() like ShippingMethodsFragment, but each fragment
    // gets its own instance; a SimCardManager is also made from appModule here.
    app.shipping.ShippingDetailsFragmentInjector.injectPresenterFactory(instance, newShippingMethodsViewModelFactory());
    app.shipping.ShippingDetailsFragmentInjector.injectSimCardManager(instance, app.di2.SimCardManagerFactory.provideSimCardManager(appModule, contextProvider.get()));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.order.history.OrderHistoryFragment instance) {
    injectAppBaseFragment(instance);
    // Each order history injection builds its own retry service and loaders through the helper.
    app.order.history.OrderHistoryFragmentInjector.injectListener(instance, newOrderHistoryViewModelFactory());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.order.detail.OrderDetailFragment instance) {
    injectAppBaseFragment(instance);
    // OrderDetailFragment uses the same factory builder as order history, so it gets its own retry
    // service and loaders.
    instance.factory = newOrderHistoryViewModelFactory();
  }

  /**
   * Builds one OrderHistoryRetryService per call, from a newly made order history API and a new
   * SyncSessionClient. The legacy loader, history loader, details loader and cancel use case all
   * share that service; order history and order detail fragments do not share it with each other.
   */
  private app.orderhistory3.OrderHistoryViewModel.OrderHistoryViewModelFactory newOrderHistoryViewModelFactory() {
    // as RepositoryModule.provideOrderHistoryRepository and FlowModule.provideOrdersFactory
    orderhistory.OrderHistoryRetryService orders = new orderhistory.OrderHistoryRetryService(
        app.di2.OrderHistoryApiProvider.provideOrderHistoryApi(apiModule, rxCallAdapterFactoryWrapperProvider.get(), okHttpClientParametersProvider.get(), getCommerceGoogleClientWithErrorProvider.get()),
        syncSessionClientProvider.get());
    return new app.orderhistory3.OrderHistoryViewModel.OrderHistoryViewModelFactory(new app.orderhistory2.LegacyOrderLoader(orders),
        new app.orderhistory2.OrderHistoryLoader(orders), new app.orderhistory2.OrderDetailsLoader(orders, remoteConfigurationHolderProvider.get()),
        new app.orderhistory2.CancelOrderUseCase(orders), getBasketItemCountProvider.get(), checkoutAnalyticsManagerProvider.get(),
        userProfileProvider.get(), getVppaHashedProductIdProvider.get(), getProductDetailProvider.get(), new app.pritazo.ProductEligibilityChecker());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment instance) {
    injectAppBaseFragment(instance);
    // Profile info receives the alternate icons loader singleton, a new account menu factory and
    // the user information store.
    app.menu.ProfileInfoFragmentInjector.injectProfileProvider(instance, alternateIconsLoaderProvider.get());
    app.menu.ProfileInfoFragmentInjector.injectProfileListener(instance, accountMenuViewModelFactoryProvider.get());
    app.menu.ProfileInfoFragmentInjector.injectUserStore(instance, userInformationStoreProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileAddressVerificationFragment instance) {
    injectAppBaseFragment(instance);
    profile.ProfileAddressVerificationInjector.inject(instance, newAddressViewModelFactory());
  }

  @Override
  public void inject(app.wallet.hybrid.WalletHybridCardFragment instance) {
    // Only the factory is set; this overload does not give the fragment the AppBaseFragment
    // fields.
    instance.factory = walletHybridViewModelFactoryProvider.get();
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.wedgits.EsrbView instance) {
    // Views and composables take only the environment configuration singleton and no base fragment
    // fields.
    instance.environmentConfiguration = environmentConfigurationProvider.get();
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable instance) {
    app.composables.MainInformationComposableInjector.injectConfiguration(instance, environmentConfigurationProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.wishlist.WishListFragment instance) {
    injectAppBaseFragment(instance);
    // Wish list screen: base fields, a new wish list factory and the scheduled asset resolver
    // singleton.
    instance.wishListFactory = newWishListViewModelFactoryForProductList();
    instance.getScheduledAssetPath = scheduledAssetResolverProvider.get();
  }

  @Override
  public void inject(app.browse2.BrowseTabFragment instance) {
    injectAppBaseFragment(instance);
    // as FlowModule.provideBrowseFactory
    instance.factory = new app.browse2.BrowseTabViewModel.BrowseTabViewModelFactory(checkoutAnalyticsManagerProvider.get(),
        new app.browse.BrowseTabLoader(new shop.category.ShopCategoriesProvider(sessionValuesStoreProvider.get(),
                new category.data.CategoryRootProvider(new app.api.ShopListService(oCApiAdapterProvider.get()))),
            new app.franchise2.FranchiseRepository(franchiseCatalogProvider.get()), categoryCacheProvider.get(),
            new recommendations3.GetEinsteinRecommendations(einsteinRecommendationServiceProvider.get(),
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get()))),
        getVppaHashedProductIdProvider.get(), getProductDetailProvider.get(),
        new recommendations3.ReportRecommendationClickForRequest(einsteinRecommendationServiceProvider.get()),
        new recommendations3.ReportRecommendationClick(einsteinRecommendationServiceProvider.get()),
        remoteConfigurationCacheProvider.get(), contextProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.payments.PaymentCardsWrapperFragment instance) {
    injectAppBaseFragment(instance);
    // Payment cards get a new basket count and a new wish list factory after the base fields.
    instance.getBasketItemsCount = getBasketItemCountProvider.get();
    instance.wishListFactory = newWishListViewModelFactoryForProductList();
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.productlist.ProductListPagedFragment instance) {
    injectAppBaseFragment(instance);
    // Product list paging gets a new product list factory, the navigator, the data store and a new
    // wish list factory.
    app.fragments.ProductListPagedFragment_MembersInjector.injectViewModelFactory(instance, productListViewModelFactoryProvider.get());
    app.fragments.ProductListPagedFragment_MembersInjector.injectPresenter(instance, mainActivityNavigatorProvider.get());
    app.fragments.ProductListPagedFragment_MembersInjector.injectDataStore(instance, shopDisneyDataStoreProvider.get());
    app.fragments.ProductListPagedFragment_MembersInjector.injectWishListFactory(instance, newWishListViewModelFactoryForProductList());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.productlist.ProductListRefinementFragment instance) {
    // The refinement fragment receives a new product list factory and the remote configuration
    // manager, without the AppBaseFragment fields.
    app.fragments.ProductListRefinementFragment_MembersInjector.injectViewModelFactory(instance, productListViewModelFactoryProvider.get());
    app.fragments.ProductListRefinementFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigurationManagerProvider.get());
  }

  /** As FlowModule.provideWishListViewModelFactory, the same collaborators in the same order. */
  private com.evtetec.tdstoo.ui.models.WishListViewModel.Factory newWishListViewModelFactoryForProductList() {
    // One AddToWishList and one DeleteFromWishList are created and reused: the factory receives
    // them directly and ReplaceWishListItem receives them too, so a replace goes through the same
    // add and delete objects the screen uses.
    app.data.WishListRemoteRepository repository = wishListRemoteRepositoryProvider.get();
    app.wishlist2.AddToWishList addToWishList = new app.wishlist2.AddToWishList(repository);
    app.wishlist2.DeleteFromWishList deleteFromWishList = new app.wishlist2.DeleteFromWishList(repository, new app.wishlist2.RemoveFromWishList(repository));
    return new com.evtetec.tdstoo.ui.models.WishListViewModel.Factory(
        remoteConfigurationCacheProvider.get(), new app.wishlist2.SflLoader(repository), new app.wishlist2.ClearWishList(wishListLocalRepositoryProvider.get()),
        checkoutAnalyticsManagerProvider.get(), new app.wishlist2.WishListCountState(repository), addToWishList,
        new app.wishlist2.ReplaceWishListItem(repository, addToWishList, deleteFromWishList), getProductDetailProvider.get(),
        getVppaHashedProductIdProvider.get(), deleteFromWishList, new recommendations3.GetEinsteinRecommendations(einsteinRecommendationServiceProvider.get(),
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get())),
        new recommendations3.ReportRecommendationClickForRequest(einsteinRecommendationServiceProvider.get()),
        new recommendations3.ReportRecommendationClick(einsteinRecommendationServiceProvider.get()), mCPManagerProvider.get());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.productdetail.FlatProductDetailFragment instance) {
    injectAppBaseFragment(instance);
    // Flat product detail: a new product detail factory, a new basket count, a BadgeLabelMapper
    // over the remote configuration cache and a new wish list factory.
    app.fragments.args.FlatProductDetailFragment_MembersInjector.injectAdapterFactory(instance, newProductDetailViewModelFactory());
    app.fragments.args.FlatProductDetailFragment_MembersInjector.injectEventHandler(instance, getBasketItemCountProvider.get());
    app.fragments.args.FlatProductDetailFragment_MembersInjector.injectDataSource(instance, new app.pritazo.BadgeLabelMapper(remoteConfigurationCacheProvider.get()));
    app.fragments.args.FlatProductDetailFragment_MembersInjector.injectWishListFactory(instance, newWishListViewModelFactoryForProductList());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.productdetail.CustomizableProductDetailFragment instance) {
    injectAppBaseFragment(instance);
    // Customizable product detail gets a new product detail factory and a new basket count.
    app.fragments.args.CustomizableProductDetailFragment_MembersInjector.injectViewModelFactory(instance, newProductDetailViewModelFactory());
    app.fragments.args.CustomizableProductDetailFragment_MembersInjector.injectEventHandler(instance, getBasketItemCountProvider.get());
  }

  @Override
  public void inject(app.review.ProductDetailBaseFragment instance) {
    injectAppBaseFragment(instance);
    // Base fields, then a new product detail factory passed to ReviewSheetBinder.
    app.review.ReviewSheetBinder.bindSortOption(instance, newProductDetailViewModelFactory());
  }

  @Override
  public void inject(app.productsize.SizeChartFragment instance) {
    // Runs the product detail base injection through the cast, so the size chart fragment gets a
    // product detail factory as well as its own new size chart factory.
    inject((app.review.ProductDetailBaseFragment) instance);
    app.productsize.ListenerBinder.setCallback(instance, sizeChartViewModelFactoryProvider.get());
  }

  /** As FlowModule.provideProductDetailFactory (ProductDetailViewModelFactoryProvider), the same collaborators in the same order. */
  private app.checkout.ProductDetailViewModel.ProductDetailViewModelFactory newProductDetailViewModelFactory() {
    // Reads the wish list repository and the Einstein service once and builds one ReviewRepository
    // that ReviewsService and ReviewFeedbackService share. The feedback tracking repository gets a
    // SharedPreferences from appModule on each call.
    app.data.WishListRemoteRepository wishLists = wishListRemoteRepositoryProvider.get();
    app.api.EinsteinRecommendationService einstein = einsteinRecommendationServiceProvider.get();
    com.evtetec.tdstoo.repository.review.ReviewRepository reviews = app.di2.ReviewRepositoryFactory.provideReviewRepository(
        repositoryModule, apiAdapterProvider.get(), environmentConfigurationProvider.get());
    return new app.checkout.ProductDetailViewModel.ProductDetailViewModelFactory(
        remoteConfigurationCacheProvider.get(), environmentConfigurationProvider.get(), userProfileProvider.get(),
        new app.pritazo.ProductDetailLoader(getProductDetailProvider.get()), new app.wishlist2.ProductWishListState(wishLists),
        new app.wishlist2.AddToWishList(wishLists), new app.wishlist2.RemoveFromWishList(wishLists),
        new recommendations3.GetRecommendationsByProductId(einstein), checkoutAnalyticsManagerProvider.get(),
        getVppaHashedProductIdProvider.get(), addProductDetailActionProvider.get(),
        app.di2.AddPersonalizedProductDetailActionFactory.provideAddToCartCallback(useCaseModule, addOcapiProductProvider.get()), addOcapiProductProvider.get(),
        new app.pritazo.ProductByIdFetcher(productRepositoryProvider.get()), new app.pritazo.GetSizeChart(productRepositoryProvider.get()),
        new recommendations3.GetEinsteinRecommendations(einstein,
            new app.pritazo.ProductExpandFetcher(productRepositoryProvider.get())), new recommendations3.ReportRecommendationClick(einstein),
        new recommendations3.ReportRecommendationClickForRequest(einstein), new app.reviews.ReviewsService(reviews),
        new app.reviews.ReviewFeedbackService(reviews), personalizationUseCaseProvider.get(), searchAnimationProvider.get(),
        mCPManagerProvider.get(), mCPVariantMasterIdCacheProvider.get(), populateMcpVariantMasterIdCacheProvider.get(),
        app.di2.FeedbackTrackingRepositoryFactory.provideFeedbackTrackingRepository(repositoryModule,
            app.di2.SharedPreferencesFactory.provideSharedPreferences(appModule), gsonProvider.get()),
        new app.pritazo.DeepLinkResolver(environmentConfigurationProvider.get()));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.address.AddressFragment instance) {
    injectCheckoutFragment(instance);
    // Address entry during checkout gets a new shipping address factory after the checkout
    // fragment fields.
    app.nav.args.AddressFragmentInjector.injectFragment(instance, newShippingAddressViewModelFactory());
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.addressVerification.AddressVerificationFragment instance) {
    injectCheckoutFragment(instance);
    // Address verification during checkout gets its own shipping address factory from the same
    // helper.
    app.args.AddressVerificationFragmentInjector.injectListener(instance, newShippingAddressViewModelFactory());
  }

  /**
   * Both address form use cases share the one repository read at the start; each call yields a new
   * factory with a new AssignAddressUseCase and BasketViewTracker.
   */
  private app.checkout.ShippingAddressViewModel.Factory newShippingAddressViewModelFactory() {
    // as FlowModule.provideAddressVerificationFactory (ShippingAddressViewModelFactoryProvider)
    app.address2.AddressRepository addressRepository = addressRepositoryProvider.get();
    return new app.checkout.ShippingAddressViewModel.Factory(new checkout2.AssignAddressUseCase(setShippingAddressProvider.get()),
        new app.checkout.analytics.BasketViewTracker(getCurrentBasketProvider.get(), userProfileProvider.get(), checkoutAnalyticsManagerProvider.get()),
        authenticationCheckerProvider.get(), new address.VerifyAddressFormUseCase(addressRepository), new address.CreateAddressFormUseCase(addressRepository));
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.activities.OrderConfirmationActivity instance) {
    inject((BaseActivity) instance);
    // Base activity fields, then a confirmation factory over a ReviewManager made from appModule
    // on each injection.
    activities.OrderConfirmationActivityInjector.injectOrderConfirmationFactory(instance, new app.checkout.ReviewViewModel.ReviewViewModelFactory(
        app.di2.ReviewManagerProvider.provideReviewManager(appModule, contextProvider.get()))); // as FlowModule.provideReviewManagerFactory
  }

  @Override
  public void inject(com.evtetec.tdstoo.ui.fragments.profileaddress.ProfileNewAddressBookFragment instance) {
    injectAppBaseFragment(instance);
    // The new-address profile screen gets its own address factory through the shared helper.
    profile.ProfileNewAddressBookInjector.inject(instance, newAddressViewModelFactory());
  }

  /**
   * Common fragment injection used by most fragment overloads, directly or through
   * injectCheckoutFragment or the bag drawer base. Most values are singletons; GetCurrentBasket,
   * PermissionManager, AuthenticationChecker and the promotion click listener come from bare
   * providers, so each fragment holds its own.
   */
  private void injectAppBaseFragment(com.evtetec.tdstoo.ui.fragments.AppBaseFragment instance) {
    fragments.BaseFragmentInjector.injectConfiguration(instance, environmentConfigurationProvider.get());
    fragments.BaseFragmentInjector.injectUserProfile(instance, userProfileProvider.get());
    fragments.BaseFragmentInjector.injectRemoteConfigurationManager(instance, remoteConfigurationManagerProvider.get());
    fragments.BaseFragmentInjector.injectSessionProvider(instance, getCurrentBasketProvider.get());
    fragments.BaseFragmentInjector.injectContentCustomControllerAdapter(instance, contentCustomControllerAdapterProvider.get());
    fragments.BaseFragmentInjector.injectShopDisneyDataStore(instance, shopDisneyDataStoreProvider.get());
    fragments.BaseFragmentInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    fragments.BaseFragmentInjector.injectNavigator(instance, mainActivityNavigatorProvider.get());
    fragments.BaseFragmentInjector.injectAdobeAnalyticsManager(instance, adobeAnalyticsManagerProvider.get());
    fragments.BaseFragmentInjector.injectCheckoutAnalyticsManager(instance, checkoutAnalyticsManagerProvider.get());
    fragments.BaseFragmentInjector.injectTracker(instance, authenticationCheckerProvider.get());
    fragments.BaseFragmentInjector.injectConsentManager(instance, promotionClickListenerProvider.get());
    fragments.BaseFragmentInjector.injectPreferences(instance, loadContextProvider.get());
    fragments.BaseFragmentInjector.injectSessionHelper(instance, sessionHelperProvider.get());
  }

  /**
   * Returns a new AuthenticationChecker on every call, all backed by the same session values
   * store.
   */
  @Override
  public app.session.AuthenticationChecker isLoggedInUser() {
    return authenticationCheckerProvider.get();
  }

  @Override
  public com.evtetec.tdstoo.managers.PermissionManager permissionManager() {
    // Returns a new PermissionManager on every call, over the shared Context.
    return permissionManagerProvider.get();
  }

  /**
   * Each call returns a new anonymous CommonsComponent. Every getter except the two screen
   * reporter ones reads a provider of this component, so library code sees the same navigation
   * listener, bus, authentication manager, view-model factory and analytics singletons.
   */
  @Override
  public CommonsComponent getCommonsComponent() {
    return new CommonsComponent() {
      @Override
      public com.evtetec.wdpro.aligator.Navigator.NavigationListener getNavigationListener() {
        return navigationListenerProvider.get();
      }

      @Override
      public com.squareup.otto.StickyEventBus getStickyEventBus() {
        return stickyEventBusProvider.get();
      }

      @Override
      public com.evtetec.wdpro.httpclient.authentication.AuthenticationManager getAuthenticationManager() {
        return authenticationManagerProvider.get();
      }

      @Override
      public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactoryProvider.get();
      }

      @Override
      public java.util.Optional<com.evtetec.wdpro.commons.screenreporter.ScreenReporter> getScreenReporter() {
        // No screen reporter is bound; callers receive an empty Optional.
        return java.util.Optional.empty();
      }

      @Override
      public com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver getScreenReporterLifecycleObserver() {
        // A new observer on each call, given an empty Optional to match the absent screen reporter
        // above.
        return new com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver(java.util.Optional.empty());
      }

      @Override
      public com.evtetec.wdpro.analytics.AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelperProvider.get();
      }

      @Override
      public com.evtetec.wdpro.analytics.CrashHelper getCrashHelper() {
        return analyticsCrashHelperProvider.get();
      }

      @Override
      public com.evtetec.wdpro.commons.adobe.AdobeNotificationTrackingHelper getAdobeNotificationTrackingHelper() {
        return adobeNotificationTrackingHelperProvider.get();
      }

      @Override
      public com.evtetec.wdpro.commons.monitor.ReachabilityMonitor getReachabilityMonitor() {
        return reachabilityMonitorProvider.get();
      }

    };
  }

  /**
   * Returns the same object as payments(), so the payments component and the view-model map come
   * from one graph.
   */
  @Override
  public PaymentsComponent getPaymentsComponent() {
    return payments();
  }

  /**
   * Null until payments() first runs; after that it holds the single payments graph. It is read
   * and written only inside the synchronized payments().
   */
  private com.evtetec.wdpro.paymentsui.di.PaymentsGraph paymentsGraph;

  /** PaymentsUIModule and PaymentAbstractUiModule's contributed screens, on this component's bindings. */
  public synchronized com.evtetec.wdpro.paymentsui.di.PaymentsGraph payments() {
    // The null check runs under the method's lock, so concurrent first calls cannot build two
    // graphs, and later calls return the stored one.
    if (paymentsGraph == null) {
      // The proxy factory and its invocation callable are nested singletons over the sticky event
      // bus. They are created once, because this block runs only while paymentsGraph is still
      // null.
      Provider<com.evtetec.wdpro.midichlorian.ProxyFactory> proxyFactory = DoubleCheck.provider(app.di2.ProxyFactoryProvider.create(appModule2,
          DoubleCheck.provider(app.di2.InvocationCallableFactoryProvider.create(appModule2, stickyEventBusProvider, app.di2.InvocationCacheProvider.create(appModule2)))));
      // The graph receives this component's provider references, so its authentication,
      // navigation, analytics and view-model factory objects are the singletons the rest of the
      // app uses. The screen reporter supplier returns an empty Optional, and the payments
      // environment is a new singleton over paymentsEnvironmentConfigProvider.
      paymentsGraph = new com.evtetec.wdpro.paymentsui.di.PaymentsGraph(stickyEventBusProvider, authenticationManagerProvider,
          navigationListenerProvider, analyticsHelperProvider, analyticsCrashHelperProvider, adobeNotificationTrackingHelperProvider,
          java.util.Optional::empty, () -> new com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver(java.util.Optional.empty()),
          app.di2.TimeFactory.create(appModule2), proxyFactory,
          DoubleCheck.provider(app.di2.PaymentsEnvironmentFactory.create(appModule2, paymentsEnvironmentConfigProvider)),
          contextProvider, viewModelFactoryProvider);
    }
    return paymentsGraph;
  }

  @Override
  public dagger.android.DispatchingAndroidInjector<Object> getAndroidInjector() {
    // The Android injector also comes from the payments graph, so this call builds the graph if it
    // does not exist yet.
    return payments().androidInjector();
  }

  /**
   * Collects the three modules supplied from outside; UseCaseModule and RepositoryModule have no
   * setters because the component creates them.
   */
  public static final class Builder {
    private app.di2.AppModule appModule;
    private app.di2.ApiModule apiModule;
    private app.di2.AppModule2 appModule2;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public Builder appModule(app.di2.AppModule appModule) {
      // Preconditions.checkNotNull rejects null at once with a NullPointerException, so a module
      // that has been set is never null. Calling a setter again replaces the earlier value.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(app.di2.ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule2(app.di2.AppModule2 appModule2) {
      this.appModule2 = Preconditions.checkNotNull(appModule2);
      return this;
    }

    /**
     * All three modules must have been set; Preconditions.checkBuilderRequirement throws
     * IllegalStateException naming the missing module class.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, app.di2.AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, app.di2.ApiModule.class);
      Preconditions.checkBuilderRequirement(appModule2, app.di2.AppModule2.class);
      // Each build() creates a new component with its own providers, so objects held in
      // DoubleCheck are per component and are not shared across components.
      return new AppComponentBase(appModule, apiModule, appModule2);
    }
  }
}
