/*
 * Saves contact info onto the basket through BasketAddressService. The address, built from name,
 * phone and country code, is always sent first. A non-blank email is then sent as a second update.
 * The returned observable emits the basket from whichever update runs last.
 */
package checkout.basket

import app.api.BasketAddressService
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.ContactInfoData
import javax.inject.Inject
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider

class ContactInfoUpdater @Inject constructor(private val contactInfoRepo: BasketAddressService) {
    private fun updateEmail(email: String): Observable<OcapiBasket> {
        return contactInfoRepo.updateBasketEmail(email) as Observable<OcapiBasket>
    }

    private fun saveAddress(address: Address): Observable<OcapiBasket> {
        return contactInfoRepo.updateBasketAddress(address) as Observable<OcapiBasket>
    }

    private fun toAddress(contactInfo: ContactInfoData): Address {
        return Address(contactInfo.firstName, contactInfo.lastName, contactInfo.phone, contactInfo.countryCode)
    }

    fun updateContactInfo(contactInfo: ContactInfoData): Observable<OcapiBasket> {
        var observable = saveAddress(toAddress(contactInfo)).subscribeOn(SchedulerProvider.scheduler())
        // An email of only spaces is skipped, so the result stays the basket from the address
        // save.
        if (!contactInfo.email.isBlank()) {
            // The email update is built up front and follows the address update.
            val emailUpdate = updateEmail(contactInfo.email).subscribeOn(SchedulerProvider.scheduler())
            observable = observable.flatMap { basket -> emailUpdate }
        }
        return observable
    }
}
