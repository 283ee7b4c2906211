/*
 * Requests a wallet token by first loading the user's address book, then building token ids from
 * the user's swid, the configured wallet client and subscriber ids, and the addresses. The address
 * book is attached as session details only when it has entries. The invoke method chains the two
 * calls, so a token request starts only after the address book emits.
 */
package wallet.checkout

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.wallethybrid.SessionDetails
import com.evtetec.tdstoo.network.models.wallethybrid.WalletAddressBookMapper
import com.evtetec.tdstoo.network.models.wallethybrid.WalletIdentifier
import com.evtetec.tdstoo.network.models.wallethybrid.WalletTokenIds
import com.evtetec.tdstoo.ui.models.UserProfile
import address.GetAddressBook
import app.api.WalletTokenService
import rx.Observable
import javax.inject.Inject

class WalletTokenUseCase @Inject constructor(
    private val environmentConfiguration: EnvironmentConfiguration,
    private val getAddressBook: GetAddressBook,
    private val userProfile: UserProfile,
    private val walletHybridRepository: WalletTokenService
) {

    private fun attachAddressBook(addresses: List<Address>, ids: WalletTokenIds) {
        // An empty address list leaves sessionDetail unset rather than sending an empty address
        // book.
        if (addresses.isNotEmpty()) {
            val walletAddressBooks = WalletAddressBookMapper().apply(addresses)
            ids.sessionDetail = SessionDetails(walletAddressBooks)
        }
    }

    /**
     * A null swid becomes an empty string, so the wallet identifier is always built.
     */
    private fun getUserSwid(): String = userProfile.swid.orEmpty()

    private fun buildWalletTokenIds(addresses: List<Address>): WalletTokenIds {
        val tokenIds = WalletTokenIds(
            WalletIdentifier(getUserSwid()),
            environmentConfiguration.getWalletClientId(),
            environmentConfiguration.getWalletSubscriberId()
        )
        attachAddressBook(addresses, tokenIds)
        return tokenIds
    }

    operator fun invoke(): Observable<*> {
        return getAddressBook.getAddressBook()
            .flatMap { addressesResponse ->
                walletHybridRepository.getToken(buildWalletTokenIds(addressesResponse.addresses))
            }
    }
}
