/*
 * Holds one MutableLiveData of BasketState, created with no value; the getter hands out that same
 * instance every time.
 */
package app.checkout2;

import androidx.lifecycle.MutableLiveData;

import com.evtetec.tdstoo.domain.model.BasketState;

public final class ViewModelHolder {

    private MutableLiveData<BasketState> viewModelStore = new MutableLiveData<>();

    public final MutableLiveData<BasketState> getViewModelStore() {
        return this.viewModelStore;
    }
}
