// Stand-in for androidx.navigation:navigation-fragment (DialogFragmentNavigator): shows a dialog destination
// as a DialogFragment; popping dismisses it, and a dismissed dialog leaves the back stack.
package androidx.navigation.fragment;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.util.HashMap;
import java.util.Map;

public final class DialogFragmentNavigator extends Navigator<DialogFragmentNavigator.Destination> {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final Map<String, DialogFragment> shown = new HashMap<>();

    public DialogFragmentNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public String getName() {
        return "dialog";
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Override
    public boolean navigate(final NavBackStackEntry entry, NavOptions navOptions, Navigator.Extras navigatorExtras,
            boolean singleTop, boolean firstOfNavigator) {
        if (fragmentManager.isStateSaved()) {
            return true;
        }
        NavDestination destination = entry.getDestination();
        String className = destination.getClassName();
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        Fragment frag = fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), className);
        if (!(frag instanceof DialogFragment)) {
            throw new IllegalArgumentException("Dialog destination " + className + " is not an instance of "
                    + "DialogFragment");
        }
        final DialogFragment dialogFragment = (DialogFragment) frag;
        dialogFragment.setArguments(entry.getArguments());
        dialogFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP && !dialogFragment.requireDialog().isShowing()
                    || event == Lifecycle.Event.ON_DESTROY) {
                if (shown.remove(entry.getId()) != null) {
                    getController().onNavigatorEntryGone(entry);
                }
            }
        });
        shown.put(entry.getId(), dialogFragment);
        dialogFragment.show(fragmentManager, entry.getId());
        return true;
    }

    @Override
    public void popBackStack(NavBackStackEntry entry, boolean lastOfNavigator) {
        // The library skips the pop while the FragmentManager state is saved, and dismisses the
        // dialogs of this entry and of every entry above it; this dismisses only this entry's
        // dialog, state saved or not.
        DialogFragment dialogFragment = shown.remove(entry.getId());
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    public static class Destination extends NavDestination {
        public Destination(Navigator<? extends Destination> fragmentNavigator) {
            // Always dialog, ignoring the navigator passed in; the library takes the name from
            // that navigator's class.
            super("dialog");
        }

        public final Destination setClassName(String className) {
            putClassName(className);
            return this;
        }
    }
}
