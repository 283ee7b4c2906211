/*
 * Bundles the remote configuration cache and the session, user information and user settings
 * stores into one value.
 */
package com.evtetec.tdstoo.data.local.model

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.managers.account.UserInformationStore
import com.evtetec.tdstoo.managers.account.UserSettingsStore
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache

/**
 * Data-class equality compares all four stores.
 */
data class ShopDisneyDataStore(
    val remoteConfigStore: RemoteConfigurationCache,
    val sessionValuesStore: SessionValuesStore,
    val userInfoStore: UserInformationStore,
    val userSettingsStore: UserSettingsStore,
)
