/*
 * Builds the app's Retrofit service interfaces and a few network helpers for dependency injection.
 * Most service methods take a base URL from the environment configuration, an OkHttp client from
 * an injected client provider and the shared Rx call adapter wrapper. They pass these to
 * newRetrofitBuilder, which adds a Gson converter. The address API instead uses the nullable Gson,
 * remote configuration uses Moshi and personalization uses the scalars converter. The injected
 * UserAgent reaches the OkHttp parameters only through userAgent(), which writes it into the
 * JVM-wide http.agent property and reads it back.
 */
package app.di2;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.managers.account.UserSettingsStore;
import com.evtetec.tdstoo.managers.assets.ConfigAssetManager;
import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.mcp.MCPManagerImpl;
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.AuthZAdapter;
import com.evtetec.tdstoo.network.BagApi;
import com.evtetec.tdstoo.network.CdnDisneyAdapter;
import com.evtetec.tdstoo.network.CheckoutApiAdapter;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.network.DisneyStoreApi;
import com.evtetec.tdstoo.network.FacadeApiAdapter;
import com.evtetec.tdstoo.network.OCApiAdapter;
import com.evtetec.tdstoo.network.OkHttpClientParameters;
import com.evtetec.tdstoo.network.OrderHistoryApi;
import com.evtetec.tdstoo.network.PaymentApi;
import com.evtetec.tdstoo.network.PersonalizationApi;
import com.evtetec.tdstoo.network.ProductListApi;
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;
import com.evtetec.tdstoo.network.RxCallAdapterFactoryWrapper;
import com.evtetec.tdstoo.network.SessionCustomControllerAdapter;
import com.evtetec.tdstoo.network.ShippingApi;
import com.evtetec.tdstoo.network.SyncCommerceApiAdapter;
import com.evtetec.tdstoo.network.clients.AuthZClient;
import com.evtetec.tdstoo.network.clients.GoogleJWTClient;
import com.evtetec.tdstoo.network.clients.SyncSessionClient;
import com.evtetec.tdstoo.network.einstein.EinsteinApi;
import com.evtetec.tdstoo.network.interceptors.QueueItInterceptor;
import com.evtetec.tdstoo.network.jwt.GoogleTokenApiAdapter;
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory;
import com.evtetec.tdstoo.network.okhttpclient.ShopDisneyCookieJar;
import com.evtetec.tdstoo.network.okhttpclient.addressclient.GetCommerceAddressClient;
import com.evtetec.tdstoo.network.okhttpclient.appclient.GetAppClient;
import com.evtetec.tdstoo.network.okhttpclient.appclient.GetFacadeAppClient;
import com.evtetec.tdstoo.network.okhttpclient.commerceclient.GetCommerceClient;
import com.evtetec.tdstoo.network.okhttpclient.contentclient.ContentClient;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClient;
import com.evtetec.tdstoo.network.okhttpclient.googleclient.GetCommerceGoogleClientWithError;
import com.evtetec.tdstoo.network.okhttpclient.ocapiclient.GetOcapiClient;
import com.evtetec.tdstoo.network.okhttpclient.synccommerceclient.SyncCommerceClient;
import com.evtetec.tdstoo.network.okhttpclient.wallethybridclient.GetWalletHybridClient;
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown;
import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi;
import com.evtetec.tdstoo.ui.models.UserProfile;
import com.evtetec.tdstoo.utils.GsonHelper;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.content.ScheduledAssetResolver;
import app.splash.lottie.LottieMarkerValidator;
import app.useragent.UserAgent;
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

public class ApiModule {
   /**
    * Source of the user agent string; read only by setUserAgent.
    */
   private final UserAgent config;

   public ApiModule(UserAgent config) {
      this.config = config;
   }

   /**
    * Overwrites the process-wide http.agent system property, so the value is visible to any code
    * in the process that reads it, not only to clients built here.
    */
   private void setUserAgent() {
      System.setProperty("http.agent", config.getUserAgent());
   }

   /**
    * Shortcut for the Gson builder with serializeNullGson false, which selects
    * GsonHelper.getGson() rather than getGsonNullable().
    */
   private Retrofit.Builder newRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient, CallAdapter.Factory callAdapter) {
      return newGsonRetrofitBuilder(baseUrl, okHttpClient, callAdapter, false);
   }

   /**
    * The flag picks the Gson instance once per builder. Retrofit's baseUrl() throws
    * IllegalArgumentException for a URL whose path does not end in '/', so every configured base
    * URL must satisfy that.
    */
   private Retrofit.Builder newGsonRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient, CallAdapter.Factory callAdapter, boolean serializeNullGson) {
      Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(serializeNullGson ? GsonHelper.getGsonNullable() : GsonHelper.getGson())).client(okHttpClient);
      // With a null adapter Retrofit keeps only its built-in call adapters, and service methods
      // returning Rx types are then rejected when first used.
      if (callAdapter != null) {
         builder.addCallAdapterFactory(callAdapter);
      }

      return builder;
   }

   /**
    * Same shape as the Gson builder, but with a default MoshiConverterFactory and no custom Moshi
    * adapters.
    */
   private Retrofit.Builder newMoshiRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient, CallAdapter.Factory callAdapter) {
      Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create()).client(okHttpClient);
      if (callAdapter != null) {
         builder.addCallAdapterFactory(callAdapter);
      }

      return builder;
   }

   /**
    * Pattern shared by most service methods below: the API base URL from OkHttpClientParameters,
    * the client returned by the provider's invoke() and the Rx wrapper. Product list, shipping,
    * bag, payment, order history and the store and recommendation APIs all use the with-error
    * commerce client provider.
    */
   ProductListApi productListApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(ProductListApi.class);
   }

   /**
    * Uses the plain commerce client provider, not the with-error variant the product list uses.
    */
   SessionCustomControllerAdapter sessionCustomControllerAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters okHttpClientParameters, GetCommerceGoogleClient getCommerceGoogleClient) {
      return this.newRetrofitBuilder(okHttpClientParameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClient.invoke(), rxCallAdapterFactoryWrapper).build().create(SessionCustomControllerAdapter.class);
   }

   ShippingApi shippingApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(ShippingApi.class);
   }

   /**
    * The only wrapper-using service that reads its base URL straight from EnvironmentConfiguration
    * rather than through OkHttpClientParameters.
    */
   WalletHybridApi walletHybridApi(EnvironmentConfiguration configuration, RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, GetWalletHybridClient getWalletHybridClient) {
      return this.newRetrofitBuilder(configuration.getWalletHybridBaseUrl(), getWalletHybridClient.invoke(), rxCallAdapterFactoryWrapper).build().create(WalletHybridApi.class);
   }

   /**
    * Takes its client from okHttpClientFactory.builder and uses an unwrapped
    * RxJavaCallAdapterFactory, so it needs neither the wrapper nor OkHttpClientParameters.
    */
   GoogleTokenApiAdapter googleTokenApiAdapter(EnvironmentConfiguration configuration, OkHttpClientFactory okHttpClientFactory) {
      return this.newRetrofitBuilder(
            configuration.getApiBaseUrl(), okHttpClientFactory.builder.build(), RxJavaCallAdapterFactory.create()
         )
         .build()
         .create(GoogleTokenApiAdapter.class);
   }

   /**
    * A new countdown per call; any sharing comes from the component's scoping, not from this
    * method.
    */
   DRTSessionCountDown drtSessionCountDown() {
      return new DRTSessionCountDown();
   }

   /**
    * Checkout goes through the app client rather than a commerce client.
    */
   CheckoutApiAdapter checkoutApiAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetAppClient getAppClient) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getAppClient.invoke(), rxCallAdapterFactoryWrapper).build().create(CheckoutApiAdapter.class);
   }

   /**
    * Passing true selects GsonHelper.getGsonNullable(); the base URL is the address one, not the
    * general API one.
    */
   AddressApi addressApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceAddressClient getCommerceAddressClient) {
      return this.newGsonRetrofitBuilder(parameters.getEnvironmentConfiguration().getAddressBaseUrl(), getCommerceAddressClient.invoke(), rxCallAdapterFactoryWrapper, true).build().create(AddressApi.class);
   }

   /**
    * General API adapter over the plain commerce client.
    */
   ApiAdapter apiAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters okHttpClientParameters, GetCommerceClient getCommerceClient) {
      return this.newRetrofitBuilder(okHttpClientParameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceClient.invoke(), rxCallAdapterFactoryWrapper).build().create(ApiAdapter.class);
   }

   /**
    * Like googleTokenApiAdapter, bypasses the wrapper and parameters, but targets the
    * authorization base URL.
    */
   AuthZAdapter authZAdapter(EnvironmentConfiguration configuration, OkHttpClientFactory okHttpClientFactory) {
      return this.newRetrofitBuilder(configuration.getAuthZBaseUrl(), okHttpClientFactory.builder.build(), RxJavaCallAdapterFactory.create()).build().create(AuthZAdapter.class);
   }

   BagApi bagApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(BagApi.class);
   }

   /**
    * Unlike the other factory-built adapters, calls newBuilder() before reading builder, and
    * targets the CDN base URL.
    */
   CdnDisneyAdapter cdnDisneyAdapter(EnvironmentConfiguration configuration, OkHttpClientFactory okHttpClientFactory) {
      return this.newRetrofitBuilder(configuration.getCdnBaseUrl(), okHttpClientFactory.newBuilder().builder.build(), RxJavaCallAdapterFactory.create()).build().create(CdnDisneyAdapter.class);
   }

   /**
    * Builds its own OkHttpClientParameters instead of taking the injected one. Only the remote
    * configuration manager is set on the builder, so the authZ, session, OneID, profile and
    * app-session settings of okHttpClientParameters are absent. The client comes from
    * SyncCommerceClient.invoke with those parameters.
    */
   SyncCommerceApiAdapter syncCommerceApiAdapter(
      SessionValuesStore sessionValuesStore,
      EnvironmentConfiguration configuration,
      RemoteConfigurationManager remoteConfigurationManager,
      GoogleJWTClient googleJWTClient,
      SyncCommerceClient syncCommerceClient,
      ShopDisneyCookieJar cookieJar,
      QueueItInterceptor queueItInterceptor,
      UserSettingsStore userSettingsStore
   ) {
      OkHttpClientParameters okHttpClientParameters = new OkHttpClientParameters.Builder()
         .remoteConfigurationManager(remoteConfigurationManager)
         .build(configuration, sessionValuesStore, googleJWTClient, cookieJar, queueItInterceptor, userSettingsStore);
      // Uses a plain RxJavaCallAdapterFactory rather than the wrapper.
      return this.newRetrofitBuilder(
            configuration.getApiBaseUrl(), syncCommerceClient.invoke(okHttpClientParameters), RxJavaCallAdapterFactory.create()
         )
         .build()
         .create(SyncCommerceApiAdapter.class);
   }

   /**
    * Plain pass-through to the ConfigAssetManager constructor, arguments in the same order.
    */
   ConfigAssetManager configAssetManager(
      OkHttpClientFactory okHttpClientFactory,
      RemoteConfigurationCache remoteConfigurationCache,
      UserSettingsStore userSettingsStore,
      LottieMarkerValidator lottieMarkerValidator,
      ScheduledAssetResolver scheduledAssetResolver,
      Context context
   ) {
      return new ConfigAssetManager(okHttpClientFactory, remoteConfigurationCache, userSettingsStore, lottieMarkerValidator, scheduledAssetResolver, context);
   }

   /**
    * Store base URL with the with-error commerce client.
    */
   DisneyStoreApi disneyStoreApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getDisneyStoreBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(DisneyStoreApi.class);
   }

   EinsteinApi einsteinApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(EinsteinApi.class);
   }

   /**
    * Facade base URL and the facade app client.
    */
   FacadeApiAdapter facadeApiAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetFacadeAppClient getFacadeAppClient) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getFacadeBaseUrl(), getFacadeAppClient.invoke(), rxCallAdapterFactoryWrapper).build().create(FacadeApiAdapter.class);
   }

   /**
    * Wraps the given cache; the manager shares it with other injection points only if the
    * component hands out the same cache instance.
    */
   MCPManager mcpManager(MCPVariantMasterIdCache mcpVariantMasterIdCache) {
      return new MCPManagerImpl(mcpVariantMasterIdCache);
   }

   /**
    * A new cache instance on each call.
    */
   MCPVariantMasterIdCache mcpVariantMasterIdCache() {
      return new MCPVariantMasterIdCache();
   }

   /**
    * OCAPI base URL with its own client provider.
    */
   OCApiAdapter ocApiAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetOcapiClient getOcapiClient) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getOcapiBaseUrl(), getOcapiClient.invoke(), rxCallAdapterFactoryWrapper).build().create(OCApiAdapter.class);
   }

   /**
    * The only public provider here; most service methods above read their base URL from the
    * getEnvironmentConfiguration() of the object it builds.
    */
   public OkHttpClientParameters okHttpClientParameters(
      AuthZClient authZClient,
      SyncSessionClient syncSessionClient,
      OneIdSessionManager oneIdSessionManager,
      UserProfile userProfile,
      EnvironmentConfiguration configuration,
      RemoteConfigurationManager remoteConfigurationManager,
      SessionValuesStore sessionValuesStore,
      GoogleJWTClient googleJWTClient,
      ShopDisneyCookieJar cookieJar,
      QueueItInterceptor queueItInterceptor,
      UserSettingsStore userSettingsStore
   ) {
      // appSessionParameters receives a lambda, not a value, so userAgent(), with its write to
      // http.agent, runs each time the parameters invoke it, not when they are built.
      return new OkHttpClientParameters.Builder()
         .authZClient(authZClient)
         .sessionManager(syncSessionClient)
         .oneIdSessionManager(oneIdSessionManager)
         .userProfile(userProfile)
         .remoteConfigurationManager(remoteConfigurationManager)
         .appSessionParameters(() -> this.userAgent())
         .build(configuration, sessionValuesStore, googleJWTClient, cookieJar, queueItInterceptor, userSettingsStore);
   }

   /**
    * addContentInterceptor() is called before invoke(), which builds the client handed to
    * Retrofit.
    */
   OrderHistoryApi orderHistoryApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      getCommerceGoogleClientWithError.addContentInterceptor();
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(OrderHistoryApi.class);
   }

   PaymentApi paymentApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, GetCommerceGoogleClientWithError getCommerceGoogleClientWithError) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), getCommerceGoogleClientWithError.invoke(), rxCallAdapterFactoryWrapper).build().create(PaymentApi.class);
   }

   /**
    * ScalarsConverterFactory means service methods exchange strings and primitives instead of Gson
    * models; the client comes from getOkHttpClient() rather than from a client provider.
    */
   PersonalizationApi personalizationApi(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, OkHttpClientFactory okHttpClientFactory) {
      Retrofit.Builder builder = new Retrofit.Builder()
         .addConverterFactory(ScalarsConverterFactory.create())
         .baseUrl(parameters.getEnvironmentConfiguration().getDisneyStoreBaseUrl())
         .client(okHttpClientFactory.getOkHttpClient());
      // Same null guard as in the shared builders.
      if (rxCallAdapterFactoryWrapper != null) {
         builder.addCallAdapterFactory(rxCallAdapterFactoryWrapper);
      }

      return builder.build().create(PersonalizationApi.class);
   }

   /**
    * The only Moshi-based service; its JSON is converted by MoshiConverterFactory.
    */
   RemoteConfigurationAdapter remoteConfigurationAdapter(EnvironmentConfiguration configuration, OkHttpClientFactory okHttpClientFactory) {
      return this.newMoshiRetrofitBuilder(configuration.getRemoteConfigurationBaseUrl(), okHttpClientFactory.builder.build(), RxJavaCallAdapterFactory.create()).build().create(RemoteConfigurationAdapter.class);
   }

   /**
    * The single place the Rx wrapper is created; the service methods above receive it as a
    * parameter.
    */
   RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper() {
      return new RxCallAdapterFactoryWrapper(RxJavaCallAdapterFactory.create());
   }

   /**
    * Content controller adapter over ContentClient with the API base URL.
    */
   ContentCustomControllerAdapter contentCustomControllerAdapter(RxCallAdapterFactoryWrapper rxCallAdapterFactoryWrapper, OkHttpClientParameters parameters, ContentClient contentClient) {
      return this.newRetrofitBuilder(parameters.getEnvironmentConfiguration().getApiBaseUrl(), contentClient.invoke(), rxCallAdapterFactoryWrapper).build().create(ContentCustomControllerAdapter.class);
   }

   /**
    * Always rewrites http.agent from config before reading it back, so the returned value follows
    * UserAgent.
    */
   private String userAgent() {
      this.setUserAgent();
      String userAgent = System.getProperty("http.agent");
      // TextUtils.isEmpty covers both null and "", so callers receive "" rather than null.
      return TextUtils.isEmpty(userAgent) ? "" : userAgent;
   }
}
