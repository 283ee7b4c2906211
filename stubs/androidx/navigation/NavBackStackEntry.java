// Stand-in for androidx.navigation:navigation-common (NavBackStackEntry): one destination on the back stack,
// with its arguments, its own lifecycle and its own ViewModelStore (kept by the NavController).
package androidx.navigation;

import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.UUID;

public final class NavBackStackEntry implements LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory {
    private final NavController controller;
    private final String id;
    private NavDestination destination;
    private Bundle arguments;
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    private Lifecycle.State maxLifecycle = Lifecycle.State.CREATED;
    private Lifecycle.State hostLifecycleState = Lifecycle.State.CREATED;

    NavBackStackEntry(NavController controller, NavDestination destination, Bundle arguments) {
        this.controller = controller;
        this.id = UUID.randomUUID().toString();
        this.destination = destination;
        this.arguments = arguments;
    }

    public String getId() {
        return id;
    }

    public NavDestination getDestination() {
        return destination;
    }

    void setDestination(NavDestination destination) {
        this.destination = destination;
    }

    public Bundle getArguments() {
        return arguments;
    }

    void replaceArguments(Bundle newArgs) {
        arguments = newArgs;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    void setMaxLifecycle(Lifecycle.State state) {
        maxLifecycle = state;
        updateState();
    }

    Lifecycle.State getMaxLifecycle() {
        return maxLifecycle;
    }

    void setHostLifecycleState(Lifecycle.State state) {
        hostLifecycleState = state;
        updateState();
    }

    private void updateState() {
        Lifecycle.State target = hostLifecycleState.ordinal() < maxLifecycle.ordinal() ? hostLifecycleState
                : maxLifecycle;
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED && target == Lifecycle.State.DESTROYED) {
            return;
        }
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycle.setCurrentState(target);
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("You cannot access the NavBackStackEntry's ViewModels after the "
                    + "NavBackStackEntry is destroyed.");
        }
        return controller.getViewModelStoreForEntry(id);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The library's default is a SavedStateViewModelFactory fed the entry's arguments; this
        // stub's factory only calls no-argument constructors, so ViewModels taking a
        // SavedStateHandle can't be made through it.
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // These extras are empty, where the library passes the entry's arguments and owner as
        // default extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public String toString() {
        return "NavBackStackEntry(" + id + ") " + destination;
    }
}
