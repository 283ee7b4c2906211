/*
 * Holds app-wide remote configuration read from several repositories and exposes it through typed
 * getters and version-gated feature flags. Each cached field gets its starting value from its
 * repository through a lazyVar delegate, and a background coroutine started in init registers
 * change listeners that overwrite those fields as repositories emit. Most getters walk a nullable
 * chain into the cached experience or dashboard model and return null, a default or a flag result
 * when any link is missing. Flags compare a configured minimum version string through
 * AppVersionUtils.lowerThanAppVersion.
 */
package com.evtetec.wdpro.commons.config

import android.content.Context
import android.text.TextUtils
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.Mockable
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.commons.utils.getIntValue
import com.evtetec.wdpro.commons.utils.lazyVar
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.localization.GlueTextModel
import com.evtetec.wdpro.facility.model.DashboardConfiguration
import com.evtetec.wdpro.facility.model.ExperienceInfo
import com.evtetec.wdpro.facility.model.FinderConfigurationModel
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.evtetec.wdpro.facility.repository.ExperienceRepository
import com.evtetec.wdpro.facility.repository.FinderConfigurationRepository
import com.evtetec.wdpro.facility.repository.GlueTextRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Mockable
@Singleton
open class LiveConfigurations
@Inject
constructor(
        experienceRepository: ExperienceRepository,
        finderConfigurationRepository: FinderConfigurationRepository,
        glueTextRepository: GlueTextRepository?,
        dashboardRepository: DashboardRepository,
        private val appVersionUtils: AppVersionUtils,
        cacheTTlConfigUtil: CacheTTlConfigUtil,
        analyticsHelper: AnalyticsHelper,
        context: Context,
        @Named("ioDispatcher") ioDispatcher: CoroutineDispatcher
) {

    // Fallback for both calendar day counts when the config value is missing or cannot be turned
    // into an Int.
    private val daysToShowDefault = 42

    // Starts from the first emitted element, while the change listener in init later stores the
    // last element of each update.
    private var _finderConfig: FinderConfigurationModel? by lazyVar { finderConfigurationRepository.getFinderConfiguration()?.firstOrNull() }

    private var _experienceInfo: ExperienceInfo? by lazyVar { experienceRepository.getExperienceInfo()?.firstOrNull() }

    // Cached copy of the CTAs section; it is only refreshed by the experience listener, whereas
    // getCTAsSection reads the live experience model.
    private var _ctasInfo: ExperienceInfo.Ctas? by lazyVar { _experienceInfo?.ctasSection }

    // Keeps the repository Result itself rather than an unwrapped model, and no listener replaces
    // it afterwards.
    private var _glueTextLiveData: Result<GlueTextModel>? by lazyVar { glueTextRepository?.getGlueTextData() }

    private var _glueTextModel: GlueTextModel? by lazyVar { glueTextRepository?.getGlueTextData()?.lastOrNull() }

    private var _isOnPropertyByDefault: Boolean? by lazyVar { dashboardRepository.isOnPropertyByDefault()?.firstOrNull() }

    private var _dashboardConfiguration: DashboardConfiguration? by lazyVar { dashboardRepository.getDashboardConfiguration()?.firstOrNull() }

    init {
        // Keep the cached values in sync with later repository updates
        GlobalScope.launch(ioDispatcher) {
            finderConfigurationRepository.getFinderConfiguration()?.addChangeListener { _finderConfig = it.lastOrNull() }
            glueTextRepository?.getGlueTextData()?.addChangeListener { _glueTextModel = it.lastOrNull() }
            // Besides caching the experience model, each update pushes the edge-tracker choice to
            // analytics and stores the cache TTL, so those side settings follow remote config
            // without any caller asking.
            experienceRepository.getExperienceInfo()?.addChangeListener {
                _experienceInfo = it.lastOrNull()
                val minAppVersionEnableAdobeEdge =
                        _experienceInfo?.configSection?.generalSection?.minAppVersionEnableAdobeEdge
                // With no configured minimum version, the analytics tracker choice is left as it
                // was.
                if (minAppVersionEnableAdobeEdge != null) {
                    analyticsHelper.setEdgeAsDefaultTracker(isAdobeEdgeEnabled(minAppVersionEnableAdobeEdge))
                }
                _experienceInfo?.configSection?.cacheTtlInMinutes?.let { cacheTtlInMinutes -> cacheTTlConfigUtil.saveCacheTTL(cacheTtlInMinutes) }
                // Must run after _experienceInfo is assigned so the cached CTAs match the newest
                // experience model.
                _ctasInfo = _experienceInfo?.ctasSection
            }
            dashboardRepository.isOnPropertyByDefault()?.addChangeListener { _isOnPropertyByDefault = it.lastOrNull() }
            dashboardRepository.getDashboardConfiguration()?.addChangeListener {
                _dashboardConfiguration = it.lastOrNull()
            }
        }
    }

    // Blank or null-free but empty input returns false with a warning before any version
    // comparison is attempted.
    private fun isUpgradeRequired(minAppVersionCodeString: String): Boolean {
        if (TextUtils.isEmpty(minAppVersionCodeString)) {
            DLog.w("No value for minAppVersionCodeString")
            return false
        }
        return appVersionUtils.lowerThanAppVersion(minAppVersionCodeString, false)
    }

    open val analyticsListValuesMap: Map<String, String>?
        get() = _dashboardConfiguration?.config?.analytics?.analyticsListValueMapping

    fun getCTAsSection(): ExperienceInfo.Ctas? = _experienceInfo?.ctasSection

    fun getCtasInfo(): ExperienceInfo.Ctas? = _ctasInfo

    fun getDefaultLocation(): ExperienceInfo.DefaultLocation? = _experienceInfo?.configSection?.generalSection?.defaultLocation

    open fun getDestinationConfig(): FinderConfigurationModel.DestinationConfig? = getFinderConfiguration()?.config?.destinationConfig

    open fun getDistinctlyDisneyAnimationUrl(): String? = _experienceInfo?.configSection?.generalSection?.distinctlyDisneyAnimationUrl

    open fun getDistinctlyDisneyMaxDuration(): Int? = _experienceInfo?.configSection?.generalSection?.distinctlyDisneyMaxDuration

    open fun getFDSSection(): ExperienceInfo.FDS? = _experienceInfo?.configSection?.fds

    open fun getFinderConfiguration(): FinderConfigurationModel? = _finderConfig

    // The key builder produces the map key, so a key absent from the finder strings map yields
    // null.
    open fun getFinderStringByKey(key: ExperienceInfo.Strings.KeyBuilder): String? {
        return _experienceInfo?.stringsSection?.finder?.get(key.build())
    }

    open val glueTextLiveData: Result<GlueTextModel>?
        get() = _glueTextLiveData

    open fun getGlueTextModel(): GlueTextModel? = _glueTextModel

    // Returns an empty list when the resort list is null or empty; otherwise splits on semicolons
    // with any surrounding whitespace, so "A ; B;C" gives [A, B, C], and a trailing ";" in "A;"
    // leaves an empty last entry.
    open fun getLiveChatEnabledResorts(): List<String> {
        val liveChatEnabledResorts = ArrayList<String>()
        if (!_experienceInfo?.configSection?.asyncSection?.asyncMessagingResorts.isNullOrEmpty()) {
            _experienceInfo?.configSection?.asyncSection?.asyncMessagingResorts?.let {
                liveChatEnabledResorts.addAll(
                    it.split(REGEX_LIVE_CHAT_RESORTS.toRegex())
                )
            }
        }
        return liveChatEnabledResorts
    }

    // Missing experience, async section or window value gives 0 days.
    open val liveChatExpiryPeriod: Int
        get() = _experienceInfo?.configSection?.asyncSection?.asyncMessagingEntryWindowDays?.toInt() ?: 0

    open fun getLoadingScreenConfig(): ExperienceInfo.LoadingScreenModel.LoadingScreenConfig? {
        return _experienceInfo?.configSection?.loadingScreen
    }

    open fun getLoadingScreenStrings(): ExperienceInfo.LoadingScreenModel.LoadingScreenStrings? {
        return _experienceInfo?.stringsSection?.loadingScreen
    }

    open val minAppVersionForAdobeEdge: String?
        get() = _experienceInfo?.configSection?.generalSection?.minAppVersionEnableAdobeEdge

    open val minAppVersionForAsyncMessaging: String?
        get() = _experienceInfo?.configSection?.asyncSection?.minAppVersionForAsyncMessaging

    open val minAppVersionForDynamicMessagingIOS: String?
        get() = _experienceInfo?.configSection?.asyncSection?.minAppVersionForDynamicMessagingIOS

    open val minAppVersionForLinkToAccount: String?
        get() = _experienceInfo?.configSection?.generalSection?.minAppVersionForLinkToAcctTab

    open val minAppVersionForSalesforceMessaging: String?
        get() = _experienceInfo?.configSection?.asyncSection?.minAppVersionForSalesforceMessaging

    open val minAppVersionForSkyliner: String?
        get() = _experienceInfo?.configSection?.wayFinding?.minAppVersionForSkyliner

    open val minVersionEnableInstallTutorial: String?
        get() = _experienceInfo?.configSection?.generalSection?.minVersionEnableInstallTutorial

    open val mobileNotificationServiceConfig: ExperienceInfo.PushNotificationsServiceConfig?
        get() = _experienceInfo?.configSection?.pushNotifications

    // Example: a missing calendar section gives 42; a present value is converted by getIntValue,
    // which also receives 42 as its fallback.
    open val myPlansDaysToShow: Int
        get() {
            return _experienceInfo?.configSection?.calendar?.myPlanDaysToShow
                    ?.getIntValue(daysToShowDefault) ?: daysToShowDefault
        }

    open val parkDaysToShow: Int
        get() {
            return _experienceInfo?.configSection?.calendar?.parkDaysToShow
                    ?.getIntValue(daysToShowDefault) ?: daysToShowDefault
        }

    // Passes a possibly null minimum version straight to lowerThanAppVersion, so the result for a
    // missing value depends on that method and its false argument.
    val isAPHybridBlockoutForParkHoursEnabled: Boolean
        get() = appVersionUtils.lowerThanAppVersion(
                _experienceInfo?.configSection?.generalSection?.minAppVersionForHybridAPBlockouts, false)

    // Used by the experience listener in init to decide whether the edge tracker becomes the
    // default.
    fun isAdobeEdgeEnabled(minVersionForAdobe: String): Boolean {
        return appVersionUtils.lowerThanAppVersion(minVersionForAdobe, false)
    }

    // Compares with the AppVersionUtils passed in, not the injected one, which lets callers supply
    // their own instance.
    fun isAsyncMessagingEnabled(appVersionUtils: AppVersionUtils): Boolean {
        return appVersionUtils.lowerThanAppVersion(minAppVersionForAsyncMessaging, false)
    }

    open val isNRNativeCrashReportEnabled: Boolean
        get() = appVersionUtils.lowerThanAppVersion(
                _experienceInfo?.configSection?.generalSection?.minAppVersionForNRNativeCrashReportAndroid, false)

    val isNextBusAvailable: Boolean
        get() = appVersionUtils.lowerThanAppVersion(
                _experienceInfo?.configSection?.generalSection?.minAppVersionForNextBusSchedules, false)

    open fun isOnPropertyByDefault(): Boolean? = _isOnPropertyByDefault

    // Unlike the other version flags here, passes true as the second argument of
    // lowerThanAppVersion.
    open val isOneTrustEnabled: Boolean
        get() = appVersionUtils.lowerThanAppVersion(
                _experienceInfo?.configSection?.generalSection?.minAppVersionForOneTrust, true)

    // Like isAsyncMessagingEnabled, uses the caller's AppVersionUtils and reads the minimum
    // version through the minAppVersionForSkyliner property.
    open fun isSkylinerEnabled(appVersionUtils: AppVersionUtils): Boolean {
        return appVersionUtils.lowerThanAppVersion(minAppVersionForSkyliner, false)
    }

    // Looks up the "minVersionEnableMap" entry in the dashboard minAppVersions map; a missing
    // dashboard config or key passes null to the comparison.
    open fun shouldShowMap(): Boolean = appVersionUtils.lowerThanAppVersion(
            _dashboardConfiguration?.config?.minAppVersions?.get(MIN_VERSION_ENABLE_MAP), false)


    companion object {
        private const val MIN_VERSION_ENABLE_MAP = "minVersionEnableMap"
        // Public pattern matching one semicolon plus any whitespace on either side, used to split
        // the resort list.
        const val REGEX_LIVE_CHAT_RESORTS = "\\s*;\\s*"
    }

}
