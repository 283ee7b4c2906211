/*
 * Turns a reviewed basket into a BasketReviewed result that pairs the basket with a Success state
 * and a payment-required flag. getBasketState first checks whether the basket lacks an email or a
 * billing address. If it does, contact info is built from the basket and the user profile and
 * saved, and the result uses the basket returned by that save. If it does not, only the payment
 * check runs and the original basket is used.
 */
package checkout.basket

import checkout.ContactInfoMapper
import com.evtetec.tdstoo.domain.model.BasketState
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiCustomerInfo
import com.evtetec.tdstoo.network.models.request.Address
import com.evtetec.tdstoo.ui.models.ContactInfoData
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import com.evtetec.tdstoo.ui.models.UserProfile
import javax.inject.Inject
import wallet.checkout.PaymentNoneCheckUseCase
import app.checkout2.BasketReviewed
import rx.Observable
import app.belvaren.Schedulers as SchedulerProvider

class BasketStateSource @Inject constructor(
        private val userProfile: UserProfile,
        private val updateContactInfo: ContactInfoUpdater,
        private val isPaymentRequired: PaymentNoneCheckUseCase
) {
    fun getBasketState(basket: OcapiBasket): Observable<BasketReviewed> {
        // Either path emits one result for each value from the payment check, so the flag always
        // comes from PaymentNoneCheckUseCase and never from the basket.
        return if (isContactInfoMissing(basket)) {
            buildBasketState(basket)
        } else {
            isPaymentRequired().map { isPaymentRequired -> newBasketState(basket,
                    isPaymentRequired) }
        }
    }

    // Saves the contact info taken from the basket while the payment requirement is checked.
    private fun buildBasketState(basket: OcapiBasket): Observable<BasketReviewed> {
        val contactInfo: ContactInfoData = buildContactInfo(basket)
        // zip waits for one value from each source before it pairs them, and an error from either
        // source ends the stream with that error.
        return Observable.zip(
                isPaymentRequired().subscribeOn(SchedulerProvider.scheduler()),
                updateContactInfo.updateContactInfo(contactInfo).subscribeOn(SchedulerProvider.scheduler()))
            { isPaymentRequired, _basket -> newBasketState(_basket, isPaymentRequired) }
    }

    private fun buildContactInfo(basket: OcapiBasket): ContactInfoData {
        val expressCheckoutData: ExpressCheckoutData = ExpressCheckoutData(basket, userProfile)
        return ContactInfoMapper().toContactInfo(expressCheckoutData)
    }

    private fun isContactInfoMissing(basket: OcapiBasket): Boolean {
        var customerInfo: OcapiCustomerInfo = basket.customerInfo
        var billingAddress: Address? = basket.billingAddress
        // An email of only spaces counts as missing, and so does a null billing address.
        return customerInfo.email.isNullOrBlank() || billingAddress == null
    }

    private fun newBasketState(basket: OcapiBasket, isPaymentRequired: Boolean): BasketReviewed {
        return BasketReviewed(basket, BasketState.Success(basket, isPaymentRequired))
    }
}
