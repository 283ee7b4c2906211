/*
 * Posts a basket state to the holder's viewModelStore and returns that same state, so the call can
 * sit inside a map step.
 */
package app.checkout2

import com.evtetec.tdstoo.domain.model.BasketState
import javax.inject.Inject

class SaveBasketCacheState @Inject constructor(private val getBasketCacheState: ViewModelHolder) {

    fun saveBasketCacheState(basketState: BasketState): BasketState {
        getBasketCacheState.viewModelStore.postValue(basketState)
        return basketState
    }
}
