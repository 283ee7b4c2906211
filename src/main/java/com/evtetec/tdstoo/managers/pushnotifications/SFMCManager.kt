/*
 * Wraps the Salesforce Marketing Cloud SDK for the app. init configures the push module once from
 * environment settings, and every other function works through SFMCSdk.requestSdk, whose callback
 * receives the SDK instance. Push token, permission and incoming message calls go to the push
 * message manager. The contact functions write a profile id together with the lastInstallID, swid
 * and loggedIn attributes, and suspend getters turn SDK callbacks into string results. When the
 * SDK builds a notification, it calls back into the private helpers, which create the channel and
 * attach the tap and dismiss intents.
 */
package com.evtetec.tdstoo.managers.pushnotifications

import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.resources.DrawableResources
import app.resources.StringResources
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.receiver.NotificationDismissedReceiver
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleIdentifier
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

const val LOG_TAG: String = "DISNEY STORE SFMC"

object SFMCManager {

    // region init
    @JvmStatic
    fun init(
        applicationContext: Application,
        environmentConfiguration: EnvironmentConfiguration
    ) {
        SFMCSdk.configure(
            applicationContext,
            SFMCSdkModuleConfig.build {
                // Push is the only module configured here; its settings come from getConfigBuilder
                // and are built with the application context.
                pushModuleConfig = getConfigBuilder(environmentConfiguration).build(applicationContext)
            }
        ) { status ->
            // 1: initialization succeeded, -1: initialization failed; other statuses are not logged
            when (status.status) {
                1 -> LogInstrumentation.v(
                    "SHOP APP SFMC",
                    "Marketing Cloud initialization successful"
                )
                -1 -> LogInstrumentation.e("SHOP APP SFMC", "Marketing Cloud initialization failed")
            }
        }
    }
    // endregion

    // region configure push
    fun setPushToken(token: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push -> push.pushMessageManager.setPushToken(token) }
        }
    }
    /**
     * Calls enablePush or disablePush only when the current state differs from the requested one,
     * so repeating a call with the same value changes nothing.
     */
    fun togglePushPermission(granted: Boolean) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { push ->
                val pushModule = push.pushMessageManager
                if (granted && !pushModule.isPushEnabled) pushModule.enablePush()
                else if (!granted && pushModule.isPushEnabled) pushModule.disablePush()
            }
        }
    }
    /**
     * Suspends until requestSdk hands over the push module, then resumes once with its current
     * enabled flag; no timeout is applied here.
     */
    suspend fun isPushEnabled(): Boolean {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { push ->
                    val pushModule = push.pushMessageManager
                    continuation.resume(pushModule.isPushEnabled)
                }
            }
        }
    }
    /**
     * Messages that are not Marketing Cloud pushes are not passed on here, so any other handling
     * of that RemoteMessage has to happen elsewhere.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.handleMessage(remoteMessage) } }
        }
    }
    // endregion

    // region configure contact attributes
    suspend fun getContactKey(): String {
        // The profile id goes through a string template, so a null id comes back as the text
        // "null" rather than as null.
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk -> sdk.mp { continuation.resume("${it.moduleIdentity.profileId}") } }
        }
    }
    suspend fun getDeviceId(): String {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk -> sdk.mp {
               // Reads deviceId from the push module identity's custom properties; like the other
               // getters, a missing value becomes the text "null".
               val x =  it.moduleIdentity.customProperties["deviceId"]
                continuation.resume("$x") } }
        }
    }
    suspend fun getLastInstallIdValue(): String {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk -> sdk.mp {
                // Reads "attributes" as a LinkedHashMap; if it is absent or of another type, or
                // the key is missing, the result is "null".
                val attributes = it.moduleIdentity.customProperties["attributes"] as? LinkedHashMap<*, *>
                continuation.resume("${attributes?.get("lastInstallID")}")
            }
            }
        }
    }
    suspend fun getLoggedInValue(): String {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk -> sdk.mp {
                // Same lookup as getLastInstallIdValue, but with the loggedIn key, so the result
                // is the stored text, for example "true", or "null".
                val attributes = it.moduleIdentity.customProperties["attributes"] as? LinkedHashMap<*, *>
                continuation.resume("${attributes?.get("loggedIn")}")
            }
            }
        }
    }
    suspend fun getSwidValue(): String {
        return suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk -> sdk.mp {
                // Same lookup with the swid key; after resetContactAttributes the stored value is
                // an empty string, not "null".
                val attributes = it.moduleIdentity.customProperties["attributes"] as? LinkedHashMap<*, *>
                continuation.resume("${attributes?.get("swid")}")
            }
            }
        }
    }
    /**
     * Uses the install id as the profile id and writes an empty swid and loggedIn "false". All
     * values are strings, the same keys that setContactAttributes writes.
     */
    fun resetContactAttributes(lastInstallId: String) {
        val attributes = mapOf(
            "lastInstallID" to lastInstallId,
            "swid" to "",
            "loggedIn" to "false"
        )
        // The profile id is set before the attributes inside one callback, and both calls target
        // only the push module.
        SFMCSdk.requestSdk {
            it.identity.setProfileId(lastInstallId, ModuleIdentifier.PUSH)
            it.identity.setProfileAttributes(attributes, ModuleIdentifier.PUSH)
        }
    }
    /**
     * Uses the email as the profile id, with loggedIn "true". Because getConfigBuilder delays
     * registration until a contact key is set, this call or resetContactAttributes supplies that
     * key.
     */
    fun setContactAttributes(email: String, swid: String, lastInstallId: String) {
        val attributes = mapOf(
            "lastInstallID" to lastInstallId,
            "swid" to swid,
            "loggedIn" to "true"
        )
        SFMCSdk.requestSdk {
            it.identity.setProfileId(email, ModuleIdentifier.PUSH)
            it.identity.setProfileAttributes(attributes, ModuleIdentifier.PUSH)
        }
    }
    /**
     * Clears one attribute by name without passing a module identifier, unlike the setters above,
     * which name the push module.
     */
    fun clearLoggedInAttribute() {
        SFMCSdk.requestSdk {
            it.identity.clearProfileAttribute("loggedIn")
        }
    }
    fun clearSwidAttribute() {
        SFMCSdk.requestSdk {
            it.identity.clearProfileAttribute("swid")
        }
    }
    fun clearLastInstallIdAttribute() {
        SFMCSdk.requestSdk {
            it.identity.clearProfileAttribute("lastInstallID")
        }
    }
    // endregion

    // region helper functions
    private fun getConfigBuilder(environmentConfiguration: EnvironmentConfiguration): MarketingCloudConfig.Builder {
        // Each setting is applied on a fresh builder; init calls build on it with the application
        // context.
        return MarketingCloudConfig.builder().apply {
            setApplicationId(environmentConfiguration.marketingCloudApplicationId)
            setAccessToken(environmentConfiguration.marketingCloudAccessToken)
            setMid(environmentConfiguration.marketingCloudMid)
            setMarketingCloudServerUrl(environmentConfiguration.marketingCloudServerUrl)
            // Holds registration until a contact key is set, which the setProfileId calls in
            // resetContactAttributes and setContactAttributes provide.
            setDelayRegistrationUntilContactKeyIsSet(true)
            // Inbox, PI analytics and geofencing are turned off; only general analytics stays on.
            setInboxEnabled(false)
            setPiAnalyticsEnabled(false)
            setGeofencingEnabled(false)
            setAnalyticsEnabled(true)
            // The SDK runs this lambda for each notification it shows, so the channel is set up
            // before every builder is created.
            setNotificationCustomizationOptions(
                NotificationCustomizationOptions.create { context, notificationMessage ->
                    setupNotificationChannel(context)
                    createNotificationBuilder(context, notificationMessage)
                })
        }
    }

    //region custom notification
    private fun setupNotificationChannel(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager)?.let {
            // Android keeps one channel per id and does not duplicate an existing one, so calling
            // this for every notification still leaves a single channel.
            it.createNotificationChannel(
                NotificationChannel(
                    getChannelId(context),
                    getChannelName(context),
                    android.app.NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    private fun createNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage
    ): NotificationCompat.Builder {
        // Passes the deep-link PendingIntent and the message through the SDK's analytics redirect,
        // and the result becomes the tap action.
        val enrichedPI =
            NotificationManager.redirectIntentForAnalytics(
                context,
                getPendingIntent(context, notificationMessage.url, notificationMessage.toBundle()),
                notificationMessage,
                true
            )
        // Starts from the SDK's default builder on the app channel with the app's status icon,
        // then replaces the tap intent and the swipe-away intent.
        return NotificationManager.getDefaultNotificationBuilder(
            context,
            notificationMessage,
            getChannelId(context),
            DrawableResources.ic_stat_notification_icon
        )
            .setContentIntent(enrichedPI)
            .setDeleteIntent(onDismissPendingIntent(context, notificationMessage.toBundle()))
    }

    private fun getChannelId(context: Context): String =
        context.getString(StringResources.default_notification_channel_id)
    private fun getChannelName(context: Context): String = context.getString(StringResources.app_name)

    /**
     * Copies each payload entry as a string extra; a null payload yields an empty Bundle. It runs
     * once for each of the two intents, so they never share a Bundle.
     */
    private fun NotificationMessage.toBundle(): Bundle {
        val b = Bundle()
        payload?.let {
            for (entry in it) {
                b.putString(entry.key, entry.value)
            }
        }
        return b
    }
    private fun getPendingIntent(context: Context, deepLinkUrl: String?, extras: Bundle): PendingIntent {
        // A null or empty URL falls back to a fixed in-app URI, so the notification always gets an
        // ACTION_VIEW intent.
        val intent = if (deepLinkUrl.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://featured"))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
        }
        intent.putExtras(extras)
        // Each notification gets its own request code. FLAG_IMMUTABLE is required when targeting
        // Android 12 and later, and FLAG_ONE_SHOT lets the intent fire only once.
        return PendingIntent.getActivity(
            context,
            Random.nextInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_IMMUTABLE)
        )
    }
    private fun onDismissPendingIntent(context: Context, extras: Bundle): PendingIntent {
        // Explicit intent to NotificationDismissedReceiver carrying the same payload extras; it
        // fires when the user dismisses the notification.
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtras(extras)
        // Uses its own request code and the same flags as the content intent. The application
        // context keeps the broadcast independent of the context passed in.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            Random.nextInt(),
            intent,
            PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_IMMUTABLE)
        )

    }
    //endregion
    // endregion

    // region construct
    private const val REQUEST_CODE = 0
    // endregion
}
