/*
 * Loads a registered session's profile and baskets in parallel, with each syncer saving what it
 * fetches. Once both loads have produced a result, the same session is emitted again.
 */
package app.session.sync

import app.belvaren.Schedulers as SchedulerProvider
import app.session.UserSessionRegistered
import javax.inject.Inject
import rx.Observable

class LoginSessionSync  @Inject constructor(
    private val getUserProfile: ProfileSyncer,
    private val getUserBaskets: BasketSyncer
) {

    fun syncUserData(userSessionRegistered: UserSessionRegistered): Observable<UserSessionRegistered> {
        // With no login response or customer ID, an empty string is still passed to both loads.
        val customerID = userSessionRegistered.loginResponse?.customerID?: ""
        val getUserProfileObservable = getUserProfile.loadProfile(customerID).subscribeOn(SchedulerProvider.scheduler())
        val getUserBasketsObservable = getUserBaskets.loadBaskets(customerID).subscribeOn(SchedulerProvider.scheduler())

        // zip pairs the two loads' emissions one to one and discards both results, and an error
        // from either load fails the combined stream.
        return Observable.zip(
            getUserProfileObservable,
            getUserBasketsObservable
        ) { _, _ -> userSessionRegistered }
    }
}
