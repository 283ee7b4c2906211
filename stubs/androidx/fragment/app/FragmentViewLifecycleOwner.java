// Stand-in for androidx.fragment:fragment (FragmentViewLifecycleOwner): the lifecycle of a Fragment's view,
// from onCreateView to onDestroyView.
package androidx.fragment.app;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Unlike the library class, this stub does not implement SavedStateRegistryOwner.
 */
class FragmentViewLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final Fragment mFragment;
    private LifecycleRegistry mLifecycleRegistry;

    FragmentViewLifecycleOwner(Fragment fragment) {
        mFragment = fragment;
    }

    void initialize() {
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = LifecycleRegistry.createUnsafe(this);
        }
    }

    boolean isInitialized() {
        return mLifecycleRegistry != null;
    }

    @Override
    public Lifecycle getLifecycle() {
        initialize();
        return mLifecycleRegistry;
    }

    void handleLifecycleEvent(Lifecycle.Event event) {
        mLifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mFragment.getViewModelStore();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mFragment.getDefaultViewModelProviderFactory();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return mFragment.getDefaultViewModelCreationExtras();
    }
}
