package wallethybrid

import com.evtetec.tdstoo.network.models.wallethybrid.WalletHybridTokenResponse

/**
 * Where fetching the wallet token stands: not done yet (Idle), the token (Success), or why it
 * failed (Error).
 */
sealed class WalletHybridResult {
    object Idle : WalletHybridResult()

    data class Success(val response: WalletHybridTokenResponse) : WalletHybridResult()

    data class Error(val errorMessage: Throwable) : WalletHybridResult()
}
