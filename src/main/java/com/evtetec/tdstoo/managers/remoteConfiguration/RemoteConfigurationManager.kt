/*
 * Downloads the remote configuration and turns each response into an AppConfiguration that
 * replaces the contents of the shared holder, then refreshes config assets. A download can run as
 * a tagged WorkManager job or directly through the adapter's observable.
 * forceRemoteConfigurationsUpdate subscribes by itself on the io scheduler and, on success, posts
 * a RemoteConfigUpdatedEvent and a ConfigUpdated state. forceRemoteConfigurationsUpdateObservable
 * returns the chain for the caller to subscribe to. Both chains call updateRemoteConfig in
 * doOnNext before anything downstream sees the response, and both report failures through onError,
 * which posts ConfigError to the one LiveData this singleton shares with all observers.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.assets.ConfigAssetManager
import com.evtetec.tdstoo.managers.models.RemoteConfigState
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter
import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse
import com.evtetec.tdstoo.network.models.welcomescreen.FirstTimeUserExperienceConfig
import com.evtetec.tdstoo.network.models.welcomescreen.WelcomeScreenConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import app.queue.EventBus
import app.queue.RemoteConfigUpdatedEvent
import app.resources.ConnectErrorIgnoringSubscriber
import org.apache.commons.lang3.BooleanUtils
import rx.Observable
import app.sdk.SdkVersionConfigResolver
import app.belvaren.Schedulers as SchedulerProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Instrumented
@Singleton
class RemoteConfigurationManager @Inject constructor(
        private val remoteConfigurationAdapter: RemoteConfigurationAdapter,
        val remoteConfiguration: RemoteConfigurationHolder,
        private val environmentConfiguration: EnvironmentConfiguration,
        private val configAssetManager: ConfigAssetManager,
        private val getSdkVersionConfig: SdkVersionConfigResolver,
        private val context: Context
) {
    companion object {
        const val REMOTE_CONFIGURATION_TAG = "RemoteConfiguration"
        /**
         * Every request built by getNewWorkRequest carries this tag, so cancelling by it in
         * stopRemoteConfigurationWorker reaches every download enqueued here.
         */
        const val REMOTE_CONFIGURATION_REQUEST_TAG = "RemoteConfigurationRequestTag"
    }

    /**
     * Written only through postValue, so updates made on the io thread are allowed; it holds
     * ConfigUpdated after a success and ConfigError after a failure.
     */
    private val remoteConfigLiveData = MutableLiveData<RemoteConfigState>()

    /**
     * Starts the worker that downloads the Remote Configuration, optionally after the configured delay
     */
    fun startRemoteConfigurationWorker(withDelay: Boolean) {
        // Each call enqueues a new request that is not unique, so two calls schedule two
        // downloads, both under the same tag.
        WorkManager.getInstance(context).enqueue(getNewWorkRequest(withDelay))
    }

    /**
     * Stops the worker which downloads the Remote Configuration
     */
    fun stopRemoteConfigurationWorker() {
        WorkManager.getInstance(context).cancelAllWorkByTag(REMOTE_CONFIGURATION_REQUEST_TAG)
    }

    /**
     * Force update all remote configurations
     */
    fun forceRemoteConfigurationsUpdate() {
        // Exceptions thrown by updateRemoteConfig inside doOnNext are caught by onErrorReturn in
        // the same way as network errors.
        remoteConfigurationAdapter.remoteConfiguration
                .subscribeOn(SchedulerProvider.io())
                .doOnNext(::updateRemoteConfig)
                .onErrorReturn { error ->
                    onError(error.message.toString())
                    // This null is delivered to onNext below, where the null check skips the event
                    // and the ConfigUpdated post, so after a failure ConfigError stays the last
                    // posted state.
                    null
                }
                .onErrorResumeNext { Observable.empty<RemoteConfigurationResponse>() }
                .subscribe(object : ConnectErrorIgnoringSubscriber<RemoteConfigurationResponse>() {
                    override fun onNext(remoteConfigurationResponse: RemoteConfigurationResponse?) {
                        super.onNext(remoteConfigurationResponse)

                        // By this point doOnNext has already stored the new configuration in the
                        // holder, so listeners to the event read updated values.
                        remoteConfigurationResponse?.run {
                            //Post an event on the Eventbus to notify that the remote configurations have been updated
                            EventBus.getInstance().post(RemoteConfigUpdatedEvent())

                            setRemoteConfigLiveData(
                                    RemoteConfigState.ConfigUpdated(
                                            getSdkVersionConfig.getSdkVersionConfig(platformTargetedBehavior)?.minAppVersion
                                                    ?: ""
                                    )
                            )
                        }
                    }

                    // Logs only a non-null message and does not post ConfigError, unlike the outer
                    // onError.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        e?.run {
                            message?.run {
                                LogInstrumentation.e(REMOTE_CONFIGURATION_TAG, this)
                            }
                        }
                    }
                })
    }

    /**
     * Has no subscribeOn, posts no event and no ConfigUpdated state, so the caller chooses the
     * thread and reacts to the emitted response itself. On failure, doOnError posts ConfigError
     * and the stream then completes empty, so the subscriber sees completion instead of an error.
     */
    fun forceRemoteConfigurationsUpdateObservable(): Observable<RemoteConfigurationResponse> {
        return remoteConfigurationAdapter.remoteConfiguration
                .doOnNext(::updateRemoteConfig)
                .doOnError({ error -> onError(error.message.toString()) })
                .onErrorResumeNext(Observable.empty<RemoteConfigurationResponse>())
    }

    /**
     * Returns the same mutable instance on every call, so all callers observe one shared state.
     */
    fun getRemoteConfigLiveData(): MutableLiveData<RemoteConfigState> {
        return remoteConfigLiveData
    }

    /**
     * Called from both download chains; it posts ConfigError before logging the message.
     */
    fun onError(errorMessage: String) {
        setRemoteConfigLiveData(RemoteConfigState.ConfigError)
        LogInstrumentation.e(RemoteConfigurationManager::class.java.simpleName, "forceRemoteConfigurations: error $errorMessage")
    }

    /**
     * Builds a fresh configuration on each call, so a field that is null in this response is left
     * unset on the builder instead of being carried over from the previous configuration.
     */
    fun updateRemoteConfig(response: RemoteConfigurationResponse) {
        val killSwitch = response.killSwitch
        val termsAndConditionConfig = response.termsAndConditionConfig
        val shopTabConfiguration = response.shopTabConfiguration
        val wishListTabConfig = response.wishListTabConfig
        val productListConfig = response.productListConfig
        val productDetailConfig = response.productDetailConfig
        val welcomeScreenConfig = getWelcomeScreenConfig(response.ftueConfig)
        val systemStatusDetails = response.systemStatusDetails
        val orderHistoryConfig = response.orderHistoryConfig
        val pwpConfig = response.pwpConfig
        val refinementOptionsConfig = response.refinementOptionsConfig
        val profileTabConfig = response.profileTabConfig
        val guestSupportConfig = response.guestSupportConfig
        val searchesConfig = response.searchesConfig
        val configAssets = response.configAssets
        val featureTabConfig = response.featureTabConfig
        val assetSchedule = response.assetSchedule
        val platformTargetedBehavior = response.platformTargetedBehavior

        val appConfiguration = AppConfiguration.Builder()

        // When killSwitch is absent, none of the seven flags is set on the builder.
        if (killSwitch != null) {
            appConfiguration
                    .checkout(BooleanUtils.toBooleanObject(killSwitch.checkout))
                    .instantCredit(BooleanUtils.toBooleanObject(killSwitch.instantCredit))
                    .recentSearchCaching(BooleanUtils.toBooleanObject(killSwitch.recentSearchCaching))
                    .customIcons(BooleanUtils.toBooleanObject(killSwitch.customIcons))
                    .bagFreeShipMeter(BooleanUtils.toBooleanObject(killSwitch.bagFreeShipMeter))
                    .writingReviews(BooleanUtils.toBooleanObject(killSwitch.writingReviews))
                    .systemStatus(BooleanUtils.toBooleanObject(killSwitch.systemStatus))
        }

        // Unlike the other sections, the terms-and-conditions values are applied without a null
        // check.
        appConfiguration
                .tcNumberOfDays(termsAndConditionConfig.numberOfDays)
                .tcLastUpdated(termsAndConditionConfig.lastUpdated)

        if (shopTabConfiguration != null) {
            appConfiguration.shopTabConfig(shopTabConfiguration)
        }

        if (wishListTabConfig != null) {
            appConfiguration.wishListTabConfig(wishListTabConfig)
        }

        if (productDetailConfig != null) {
            appConfiguration.productDetailConfig(productDetailConfig)
        }

        if (productListConfig != null) {
            appConfiguration.productListConfig(productListConfig)
        }

        welcomeScreenConfig?.run {
            appConfiguration.welcomeScreenConfig(this)
        }

        if (systemStatusDetails != null) {
            appConfiguration.systemStatusDetails(systemStatusDetails)
        }

        if (orderHistoryConfig != null) {
            appConfiguration.orderHistoryConfig(orderHistoryConfig)
        }

        if (pwpConfig != null) {
            appConfiguration.pwpConfig(pwpConfig)
        }

        if (refinementOptionsConfig != null) {
            appConfiguration.refinementOptionsConfig(refinementOptionsConfig)
        }

        if (profileTabConfig != null) {
            appConfiguration.profileTabConfig(profileTabConfig)
        }

        if (guestSupportConfig != null) {
            appConfiguration.setGuestSupportConfig(guestSupportConfig)
        }

        if (featureTabConfig != null) {
            appConfiguration.setFeatureTabConfig(featureTabConfig)
        }

        // toMutableList copies the response's list, so the builder gets its own list instead of
        // the response's instance.
        searchesConfig?.run {
            appConfiguration.setSearchesConfig(this.toMutableList())
        }

        configAssets?.run {
            appConfiguration.setConfigAssets(this.toMutableList())
        }

        assetSchedule?.run {
            appConfiguration.setAssetSchedule(this)
        }

        platformTargetedBehavior?.run {
            appConfiguration.setPlatformTargetedBehavior(this)
        }

        // Recommenders are always set, with no null check, again as a copied list.
        appConfiguration.recommendersConfiguration(response.recommendersConfiguration.toMutableList())

        // The holder gets the built configuration before updateAssets is called.
        remoteConfiguration.updateRemoteConfig(appConfiguration.build())
        configAssetManager.updateAssets()
    }

    private fun getNewWorkRequest(withDelay: Boolean): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(RemoteConfigurationDownloadWorker::class.java)
                .addTag(REMOTE_CONFIGURATION_REQUEST_TAG)
        // Without a delay, the request has no initial delay and no constraints, so WorkManager can
        // start it as soon as it is enqueued.
        if (withDelay) {
            builder.setInitialDelay(
                    environmentConfiguration.getWorkerDelayMillis(),
                    TimeUnit.MILLISECONDS
            )
        }
        return builder.build()
    }

    /**
     * Returns null when the response has no first-time user experience section, which leaves the
     * welcome screen unset in updateRemoteConfig.
     */
    private fun getWelcomeScreenConfig(ftueConfig: FirstTimeUserExperienceConfig?): WelcomeScreenConfig? = ftueConfig?.welcomeScreen

    private fun setRemoteConfigLiveData(configState: RemoteConfigState) {
        // postValue hands the value to the main thread, and when several posts happen before it
        // runs, only the last one is delivered.
        remoteConfigLiveData.postValue(configState)
    }
}
