/*
 * Exposes remote configuration fetching as a pass-through to the adapter, returning its Observable
 * unchanged, with no caching or transformation.
 */
package app.remoteconfig

import com.evtetec.tdstoo.network.RemoteConfigurationAdapter
import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse
import rx.Observable

class RemoteConfigService(private val remoteConfigurationAdapter: RemoteConfigurationAdapter) {

    fun fetchRemoteConfiguration(): Observable<RemoteConfigurationResponse> {
        return remoteConfigurationAdapter.getRemoteConfiguration()
    }
}
