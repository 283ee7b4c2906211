/*
 * Reads a configuration asset as text, parses it with Gson into a Configuration, and then applies
 * overrides from the user settings store. A last saved environment replaces the JSON default. On
 * non-release builds, a "DEV" remote config environment swaps in the dev kill switch URL. A null
 * store skips both overrides.
 */
package com.evtetec.tdstoo.configuration

import android.content.Context
import com.evtetec.tdstoo.BuildConfig
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.utils.GsonHelper
import com.evtetec.tdstoo.utils.Util
import java.lang.reflect.Type

class EnvironmentConfigurationLoader(private val context: Context, private val configurationFileName: String) {

    private fun applyKillSwitchOverride(configuration: Configuration, store: UserSettingsStore?): Configuration {
        // Flip the kill switch to the dev kill switch url on the fly
        if (isNotReleaseBuild() && store != null) {
            val remoteConfigEnv = store.getRemoteConfigEnvironment()
            // The match is exact and case sensitive, so "dev" keeps the regular kill switch URL.
            if (remoteConfigEnv != null && remoteConfigEnv == "DEV") {
                configuration.killSwitchBaseUrl = configuration.devKillSwitchBaseUrl
            }
        }
        return configuration
    }

    /**
     * Any build type containing lowercase "release" counts as release. For example, "debug"
     * returns true here, and "release" returns false.
     */
    private fun isNotReleaseBuild(): Boolean = !BuildConfig.BUILD_TYPE.contains("release")

    fun load(store: UserSettingsStore?): Configuration? {
        val configurationText = Util.readAssetText(context, configurationFileName)
        // A missing or empty asset returns null, so callers of load must handle null.
        if (configurationText == null || configurationText.isEmpty()) {
            return null
        }

        val baseTypeToken: Type = ConfigurationTypeToken().type
        val configuration: Configuration =
            GsonHelper.getGson().fromJson<Any>(configurationText, baseTypeToken) as Configuration

        // A null store, or an empty saved value, keeps the defaultEnv read from the JSON.
        val lastEnvironment = store?.getLastEnvironmentSaved()
        if (lastEnvironment != null && !lastEnvironment.isEmpty()) {
            configuration.defaultEnvironment = lastEnvironment
        }

        return applyKillSwitchOverride(configuration, store)
    }
}
