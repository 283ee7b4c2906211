package com.evtetec.tdstoo.utils

import com.evtetec.tdstoo.managers.account.UserInformationStore
import java.util.UUID

object InstallationIdUtil {

    /**
     * Generates a unique installation ID for the app and stores it, unless one is already stored.
     */
    @JvmStatic
    fun generateInstallationId(userInfoStore: UserInformationStore) {
        // Only an empty stored ID is replaced, so once set, the ID stays the same across calls.
        if (userInfoStore.getInstallationId().isEmpty()) {
            val randomId = UUID.randomUUID().toString()
            userInfoStore.updateInstallationId(randomId)
        }
    }
}
