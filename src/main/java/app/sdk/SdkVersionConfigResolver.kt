package app.sdk

import android.os.Build
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import com.evtetec.tdstoo.network.models.PlatformTargetedBehavior
import com.evtetec.tdstoo.network.models.SdkVersionConfig
import javax.inject.Inject

/**
 * Resolves the SDK version configuration based on platform-targeted behavior and the current device SDK.
 */
class SdkVersionConfigResolver @Inject constructor(
    private val remoteConfiguration: RemoteConfiguration
) {
    fun getSdkVersionConfig(
        platformTargetedBehaviorOverride: PlatformTargetedBehavior? = null
    ): SdkVersionConfig? {
        // An explicit override wins; remote configuration is read only when none is given.
        val behavior = platformTargetedBehaviorOverride
            ?: remoteConfiguration.platformTargetedBehavior()
        return findSdkVersionConfig(behavior)
    }

    private fun findSdkVersionConfig(behavior: PlatformTargetedBehavior?): SdkVersionConfig? {
        val configMap = behavior?.platformConfig?.sdkVersionConfigMap ?: return null
        return selectConfigForSdk(configMap, Build.VERSION.SDK_INT)
    }

    // Picks the entry with the highest numeric SDK key that does not exceed the current SDK version.
    private fun selectConfigForSdk(
        configMap: Map<String, SdkVersionConfig>,
        currentSdkVersion: Int
    ): SdkVersionConfig? {
        // Non-numeric keys are skipped. With keys "21", "26" and "30" on SDK 28, 26 is chosen. If
        // every key is above the device SDK, the result is null.
        val matchingVersion = configMap.keys
            .mapNotNull { it.toIntOrNull() }
            .filter { it <= currentSdkVersion }
            .maxOrNull()

        // The lookup uses the number's plain string form, so only keys written that way match.
        return configMap[matchingVersion?.toString()]
    }
}
