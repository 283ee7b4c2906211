/*
 * Each loadProfile call fetches the remote configuration once. It turns the blocked, allowed,
 * external and actions lists of the first profile into an AppLinkMatcher. The subscription goes
 * into the shared CompositeSubscription, so unsubscribing that cancels a pending load. The
 * listener runs on the Android main thread.
 */
package app.api

import app.links.AppLinkMatcher
import com.evtetec.tdstoo.network.RemoteConfigurationAdapter
import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse
import com.evtetec.tdstoo.network.models.WebNavigationProfile
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Loads web navigation profiles and delivers the first one, with its link rules, to [OnFinishedListener].
 */
class WebNavigationProfileLoader(
    private val remoteConfigurationAdapter: RemoteConfigurationAdapter,
    private val subscription: CompositeSubscription
) {
    interface OnFinishedListener {
        fun onProfileLoaded(profile: WebNavigationProfile?, rules: AppLinkMatcher)
    }

    fun loadProfile(onFinishedListener: OnFinishedListener) {
        subscription.add(
            remoteConfigurationAdapter.getRemoteConfiguration()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ remoteConfiguration: RemoteConfigurationResponse? ->
                    val profile = remoteConfiguration?.webNavigationProfiles?.firstOrNull()
                    // A null response or an empty profile list gives a null profile. The matcher
                    // is then built from four null arguments.
                    val rules = buildRules(profile)
                    onFinishedListener.onProfileLoaded(profile, rules)
                }, ::logError)
        )
    }

    private fun buildRules(profile: WebNavigationProfile?): AppLinkMatcher {
        return AppLinkMatcher(
            profile?.blocked,
            profile?.allowed,
            profile?.external,
            profile?.actions
        )
    }

    /**
     * On error the listener is never called. A throwable without a message is dropped without
     * logging.
     */
    private fun logError(throwable: Throwable) {
        throwable.message?.let { LogInstrumentation.e("WebNavigationProfiles", it) }
    }
}
