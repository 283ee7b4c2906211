package app.sdk

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfiguration
import javax.inject.Inject

/**
 * Determines whether system status is enabled, taking the SDK version configuration into account.
 */
class SystemStatusGate @Inject constructor(
    private val getSdkVersionConfig: SdkVersionConfigResolver,
    private val remoteConfiguration: RemoteConfiguration
) {
    fun isSdkEnabled(): Boolean {
        val sdkVersionConfig = getSdkVersionConfig.getSdkVersionConfig()
        // With no matching SDK config, only the remote flag decides. A config marked disabled
        // turns the gate off whatever the flag says.
        return when (sdkVersionConfig) {
            null -> remoteConfiguration.isSystemStatusEnabled()
            else -> !sdkVersionConfig.disabled && remoteConfiguration.isSystemStatusEnabled()
        }
    }
}
