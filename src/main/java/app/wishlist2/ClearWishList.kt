/*
 * Wraps the local repository's clear in an observable, so nothing is cleared until something
 * subscribes.
 */
package app.wishlist2

import app.data.WishListLocalRepository
import javax.inject.Inject
import rx.Observable

class ClearWishList
@Inject
constructor(
    private val wishListLocalRepository: WishListLocalRepository
) {

    fun clearWishList(): Observable<*> = Observable
        .fromCallable { wishListLocalRepository.clear() }
}
