/*
 * Applies a coupon code by handing it straight to the remote basket repository and returning that
 * repository's Observable.
 */
package app.basket3

import app.basket4.BasketRemoteRepository
import javax.inject.Inject
import rx.Observable

class ApplyCouponUseCase @Inject
constructor(private val basketRepository: BasketRemoteRepository) {

    fun applyCoupon(couponCode: String): Observable<*> {
        return basketRepository.applyCoupon(couponCode)
    }
}
