/*
 * Adds a last-update timestamp and a settable shop tab Homepage to the configuration contract.
 */
package com.evtetec.tdstoo.managers.remoteConfiguration

import com.evtetec.tdstoo.network.models.ocapimodels.Homepage

interface RemoteConfigurationCache : RemoteConfiguration {
    val lastUpdateTime: Long?

    var shopTabModule: Homepage?

}
