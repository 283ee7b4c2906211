/*
 * Requests a wallet token for the given token ids and returns the hybrid wallet API's Observable
 * as Observable<*>.
 */
package app.api

import com.evtetec.tdstoo.network.models.wallethybrid.WalletTokenIds
import com.evtetec.tdstoo.network.wallethybrid.WalletHybridApi
import rx.Observable

class WalletTokenService(private val walletHybridApi: WalletHybridApi) {
    fun getToken(walletTokenIds: WalletTokenIds): Observable<*> =
        walletHybridApi.getToken(walletTokenIds)
}
