/*
 * Keeps the contact-info screen in one LiveData of ContactInfoState. Loading stores the profile,
 * posts a content-hiding loading state, then synchronously joins the current basket with that
 * profile, maps the result and posts it as contact data. Saving posts a loading state that keeps
 * content visible and subscribes to the reviewer's updateAndReview on the shared schedulers. A
 * successful save ends in Idle and a failed one in GlobalError, and onCleared unsubscribes every
 * pending save.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.state.ContactInfoState
import app.belvaren.Schedulers as RxScheduling
import app.checkout2.GetCurrentBasket
import checkout.ContactInfoMapper
import checkout.basket.BasketReviewer
import com.evtetec.tdstoo.ui.models.ContactInfoData
import com.evtetec.tdstoo.ui.models.ExpressCheckoutData
import com.evtetec.tdstoo.ui.models.UserProfile
import rx.subscriptions.CompositeSubscription as SubscriptionBag

class ContactInfoViewModel(private val getBasketCache: GetCurrentBasket,
                           private val saveContactInfo: BasketReviewer) : ViewModel() {

    private val subscriptions = SubscriptionBag()
    private val contactInfoState = MutableLiveData<ContactInfoState>()
    /**
     * loadExpressCheckout reads this, so it must be assigned first, as loadContactInfo does;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var userProfile: UserProfile

    private fun loadExpressCheckout() {
        val basket = getBasketCache.getCurrentBasket()
        val contactInfoData = ExpressCheckoutData(basket, userProfile)
        // A new mapper is built on each load; the basket is read from the cache with no
        // subscription, so nothing here can post an error.
        setContactInfoSuccess(ContactInfoMapper().toContactInfo(contactInfoData))
    }

    private fun setContactInfoSuccess(contactInfoData: ContactInfoData) {
        contactInfoState.value = ContactInfoState.ContactData(contactInfoData)
    }

    private fun setContactInfoError(throwable: Throwable) {
        contactInfoState.value = ContactInfoState.GlobalError(throwable)
    }

    private fun setContactInfoLoading(hideContent: Boolean) {
        contactInfoState.value = ContactInfoState.LoadingState(hideContent)
    }

    private fun setContactInfoSaved() {
        contactInfoState.value = ContactInfoState.Idle
    }

    /**
     * Returns the same LiveData on every call. Loading and mapping finish before the return, so an
     * observer attached afterwards receives only the latest value, the contact data, not the
     * loading state.
     */
    fun loadContactInfo(userProfile: UserProfile): MutableLiveData<ContactInfoState> {
        this.userProfile = userProfile
        setContactInfoLoading(true)
        loadExpressCheckout()
        return contactInfoState
    }

    fun saveContactInfo(contactInfo: ContactInfoData) {
        setContactInfoLoading(false)
        submitContactInfo(contactInfo)
    }

    /**
     * Unsubscribing the bag drops any save still in flight, so neither Idle nor GlobalError is
     * posted after the view model is cleared.
     */
    override fun onCleared() {
        subscriptions.unsubscribe()
        super.onCleared()
    }

    /**
     * Each save is added to the shared bag so onCleared can cancel it. Earlier saves are not
     * cancelled when a new one starts.
     */
    private fun submitContactInfo(contactInfo: ContactInfoData) {
        subscriptions.add(
            saveContactInfo.updateAndReview(contactInfo)
            .compose(RxScheduling.applySchedulers())
            .subscribe({ setContactInfoSaved() }, { setContactInfoError(it) })
        )
    }

    class ContactInfoViewModelFactory(private val getBasketCache: GetCurrentBasket,
                                      private val saveContactInfo: BasketReviewer) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with the two injected
            // collaborators.
            return ContactInfoViewModel(getBasketCache, saveContactInfo) as T
        }
    }
}
