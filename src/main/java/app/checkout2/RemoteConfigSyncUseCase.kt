/*
 * Fetches the remote configuration and pushes each emitted response into the configuration manager
 * before passing it downstream. Nothing is stored when the fetch errors, because doOnNext runs
 * only for emitted items.
 */
package app.checkout2

import app.remoteconfig.RemoteConfigService
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import javax.inject.Inject
import rx.Observable

class RemoteConfigSyncUseCase @Inject constructor(
    private val remoteConfigRepository: RemoteConfigService,
    private val remoteConfigurationManager: RemoteConfigurationManager,
) {

    fun syncRemoteConfig(): Observable<*> {
        return remoteConfigRepository.fetchRemoteConfiguration()
            .doOnNext { response ->
                remoteConfigurationManager.updateRemoteConfig(
                    response,
                )
            }
    }
}
