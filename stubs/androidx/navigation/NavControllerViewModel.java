// Stand-in for androidx.navigation:navigation-runtime (NavControllerViewModel): keeps the ViewModelStores of
// the back stack entries in the host's ViewModelStore, so they outlive configuration changes.
package androidx.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

class NavControllerViewModel extends ViewModel {
    private final Map<String, ViewModelStore> viewModelStores = new HashMap<>();

    static NavControllerViewModel getInstance(ViewModelStore viewModelStore) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new NavControllerViewModel();
            }
        };
        return new ViewModelProvider(viewModelStore, factory).get(NavControllerViewModel.class);
    }

    void clear(String backStackEntryId) {
        ViewModelStore store = viewModelStores.remove(backStackEntryId);
        if (store != null) {
            store.clear();
        }
    }

    ViewModelStore getViewModelStore(String backStackEntryId) {
        ViewModelStore store = viewModelStores.get(backStackEntryId);
        if (store == null) {
            store = new ViewModelStore();
            viewModelStores.put(backStackEntryId, store);
        }
        return store;
    }

    @Override
    protected void onCleared() {
        for (ViewModelStore store : viewModelStores.values()) {
            store.clear();
        }
        viewModelStores.clear();
    }
}
