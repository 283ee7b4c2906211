package checkout.basket

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiBasket
import com.evtetec.tdstoo.ui.models.ContactInfoData
import javax.inject.Inject
import app.checkout2.ReviewBasket
import rx.Observable

class BasketReviewer @Inject constructor(
        private val updateContactInfo: ContactInfoUpdater,
        private val reviewBasket: ReviewBasket) {

    // Emits the basket from the contact info update once the review has finished.
    fun updateAndReview(contactInfo: ContactInfoData): Observable<OcapiBasket> {
        // The selector drops the review output and keeps the updated basket; if the review emits
        // nothing, no basket is emitted.
        return updateContactInfo.updateContactInfo(contactInfo)
                .flatMap({ basket -> reviewBasket.reviewBasket() }) { basket, _ -> basket }
    }
}
