package app.checkout2;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelHolder {

    /**
     * Created once per holder; the getter always returns this same store.
     */
    private ViewModelStore viewModelStore = new ViewModelStore();

    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
