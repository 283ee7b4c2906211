package address

import app.session.AuthenticationChecker
import javax.inject.Inject
import rx.Observable

/**
 * Checks whether the user is logged in.
 * If they are logged in, the address book is loaded and
 * true is returned when it contains addresses.
 */
class HasSavedAddresses @Inject constructor(
    private val isLoggedInUser: AuthenticationChecker,
    private val getAddressBook: GetAddressBook,
) {

    private fun loadAddressBookFlag(): Observable<Boolean> {
        // An empty address list maps to false.
        return getAddressBook.getAddressBook().map { response -> response.addresses.isNotEmpty() }
    }

    /**
     * Emits whether the user has saved addresses; emits false if the user is not logged in.
     */
    fun hasSavedAddresses(): Observable<Boolean> {
        // Anything other than true, including null, counts as logged out, and then no address book
        // request is made.
        return if (isLoggedInUser.isUserAuthenticated() == true) {
            loadAddressBookFlag()
        } else {
            Observable.just(false)
        }
    }
}
