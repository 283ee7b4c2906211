/*
 * A remote config result: an update with a minimum app version, or an error.
 */
package com.evtetec.tdstoo.managers.models

sealed class RemoteConfigState {
    data class ConfigUpdated(val minAppVersion: String) : RemoteConfigState()
    object ConfigError : RemoteConfigState()
}
