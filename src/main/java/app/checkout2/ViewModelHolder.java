package app.checkout2;

import androidx.lifecycle.e0_2;

public final class ViewModelHolder {

    /**
     * Created once per holder; the getter always returns this same store.
     */
    private e0_2 viewModelStore = new e0_2();

    public final e0_2 getViewModelStore() {
        return this.viewModelStore;
    }
}
