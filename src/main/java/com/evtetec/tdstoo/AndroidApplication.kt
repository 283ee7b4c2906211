/*
 * Starts the app process: onCreate builds the dependency graph, which fills the injected fields,
 * then starts the identity, analytics, messaging, push and tracking SDKs and registers the
 * activity tracker. The built graph and the instance are kept in companion fields, and the
 * commons, payments and dagger-android injection are all served from that graph. The class also
 * observes the whole process lifecycle, tracking a foreground tab on start and a background tab on
 * stop. The injected fields cannot be read until initApplicationComponent has run, so it must stay
 * first after the setup calls at the top of onCreate.
 */
package com.evtetec.tdstoo

import app.resources.DisneyLifecycleCallbacks
import app.useragent.UserAgent
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import app.di.AppComponent
import app.di.AppComponentBase
import app.di2.ApiModule
import app.di2.AppModule
import app.di2.AppModule2
import app.analytics.tabs.BackgroundTab
import app.analytics.tabs.ForegroundTab
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Target
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager
import com.evtetec.tdstoo.managers.SessionHelper
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.managers.oneid.OneIdSessionManager
import com.evtetec.tdstoo.managers.pushnotifications.SFMCManager
import com.evtetec.tdstoo.utils.GADIUtil
import com.evtetec.tdstoo.utils.InstallationIdUtil
import com.evtetec.tdstoo.utils.medallia.MedalliaHelper
import com.evtetec.wdpro.commons.di.CommonsComponent
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.wdpro.paymentsui.di.PaymentsComponent
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider
import com.google.firebase.FirebaseApp
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import androidx.hilt.work.HiltWorkerFactory
import inappmessage.EvergageSdk
import inappmessage.InAppMessage
import thirdparty.ThirdPartySdk
import javax.inject.Inject

@Instrumented
class AndroidApplication : MultiDexApplication(), CommonsComponentProvider, PaymentsComponentProvider,
        Configuration.Provider,
        DefaultLifecycleObserver, dagger.android.HasAndroidInjector {

    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var userInfoStore: UserInformationStore

    @Inject
    lateinit var activityLifecycle: DisneyLifecycleCallbacks

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var oneIdSessionManager: OneIdSessionManager

    @Inject
    lateinit var medalliaHelper: MedalliaHelper

    @Inject
    lateinit var analyticsManager: CheckoutAnalyticsManager

    /**
     * Built again on each read from the injected factory, so it depends on injection having
     * already run.
     */
    override val workManagerConfiguration: Configuration
        get() {
            return Configuration.Builder()
                    .setWorkerFactory(workerFactory)
                    .build()
        }

    /**
     * Both component getters go through the companion graph, so reading them before
     * initApplicationComponent assigns it throws, as the graph is lateinit.
     */
    override val commonsComponent: CommonsComponent
        get() = applicationComponent.commonsComponent

    override val paymentsComponent: PaymentsComponent
        get() = applicationComponent.paymentsComponent

    /**
     * The library screens (commons BaseActivity/BaseFragment) are injected through this: the ones
     * the component contributes get their fields; any other is left as it is.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> =
        dagger.android.AndroidInjector { applicationComponent.androidInjector.maybeInject(it) }


    /**
     * Reads the activity held by the callbacks that onCreate registers, so it needs injection
     * first.
     */
    val currentActivity: Activity
        get() = activityLifecycle.currentActivity

    /**
     * The same tracker's activity, or null while no activity has started.
     */
    val currentActivityOrNull: Activity?
        get() = activityLifecycle.currentActivity

    private fun configureMobileCore() {
        MobileCore.setApplication(this)
        MobileCore.configureWithAppID(environmentConfiguration.mobileCoreAppId())
        MobileCore.setLogLevel(LoggingMode.DEBUG)
    }

    private fun initThirdPartySdk() {
        ThirdPartySdk.initialize(this)
    }

    private fun initApplicationComponent() {
        // AppModule gets this application, and the two network modules share the same user agent.
        applicationComponent = AppComponentBase.builder()
                .appModule(AppModule(this))
                .apiModule(ApiModule(userAgent))
                .appModule2(AppModule2(userAgent))
                .build()

        // Fills the @Inject fields above, which onCreate then uses, starting with
        // oneIdSessionManager.
        applicationComponent.injectAndroidApplication(this)
    }

    private fun initTrackingSdk() {

        // The SDK is initialized before getInstance is called, then shows a message that cannot be
        // dismissed, titled from the environment configuration.
        EvergageSdk.initialize(this)
        EvergageSdk.getInstance().showMessage(InAppMessage.Builder()
                .withId("sampleaccount")
                .withTitle(environmentConfiguration.inAppMessageTitle())
                .withDismissible(false)
                .build())

    }

    // no-op
    private fun onStartupHook() {}

    private fun registerAepExtensions() {
        val extensions = listOf(Analytics.EXTENSION, Target.EXTENSION, Lifecycle.EXTENSION, Identity.EXTENSION)

        // The callback hands the result to onAepInitialized, which ignores it and only logs.
        MobileCore.registerExtensions(extensions) { result -> onAepInitialized(result) }

    }

    private fun onAepInitialized(result: Any?) {
        LogInstrumentation.d("AndroidApplication", "AEP Mobile SDK is initialized")
    }

    override fun onCreate() {
        super<MultiDexApplication>.onCreate()

        // Set first so code started below can reach this instance through the companion.
        androidApplication = this
        // With this observer in place, onStart and onStop below fire when the whole app enters the
        // foreground or the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        initApplicationComponent()
        oneIdSessionManager.initOneID()
        initThirdPartySdk()
        // MobileCore gets its app id from the environment before the Analytics, Target, Lifecycle
        // and Identity extensions are registered.
        configureMobileCore()
        registerAepExtensions()
        FirebaseApp.initializeApp(this)
        initTrackingSdk()

        // Passes the companion reference, which is this same instance.
        SFMCManager.init(androidApplication,environmentConfiguration)

        GADIUtil.fetchGoogleAdvertisingId(userInfoStore)

        InstallationIdUtil.generateInstallationId(userInfoStore)

        // From here on the injected tracker behind currentActivity follows each activity's
        // lifecycle.
        registerActivityLifecycleCallbacks(this.activityLifecycle)

        onStartupHook()

        // Runs last in onCreate, once per process, after every SDK has started.
        sessionHelper.cleanValuesForNewAppProcess()

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Tracks the foreground tab first, then lets the manager replay a tracked state if it
        // needs to.
        with(analyticsManager) {
            track(ForegroundTab())
            replayTrackStateIfNecessary()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // Pairs with onStart, so each move of the app to the background tracks one BackgroundTab.
        analyticsManager.track(BackgroundTab())
    }

    companion object {

        /**
         * Assigned only in initApplicationComponent, and it can be set only from inside this
         * class.
         */
        lateinit var applicationComponent: AppComponent
            private set
        private val userAgent = UserAgent
        lateinit var androidApplication: AndroidApplication
            private set
    }
}
