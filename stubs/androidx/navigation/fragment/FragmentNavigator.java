// Stand-in for androidx.navigation:navigation-fragment (FragmentNavigator): shows a fragment destination by
// replacing the fragment in the host's container, on the FragmentManager back stack (named by the entry id)
// for every destination but the first.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentNavigator extends Navigator<FragmentNavigator.Destination> {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Deprecated
    public Fragment instantiateFragment(Context context, FragmentManager fragmentManager, String className,
            Bundle args) {
        return fragmentManager.getFragmentFactory().instantiate(context.getClassLoader(), className);
    }

    @Override
    public boolean navigate(NavBackStackEntry entry, NavOptions navOptions, Navigator.Extras navigatorExtras,
            boolean singleTop, boolean firstOfNavigator) {
        if (fragmentManager.isStateSaved()) {
            return true;
        }
        NavDestination destination = entry.getDestination();
        String className = destination.getClassName();
        if (className == null) {
            throw new IllegalStateException("Fragment class was not set");
        }
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }
        Fragment frag = instantiateFragment(context, fragmentManager, className, entry.getArguments());
        frag.setArguments(entry.getArguments());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (navOptions != null) {
            int enterAnim = navOptions.getEnterAnim() != -1 ? navOptions.getEnterAnim() : 0;
            int exitAnim = navOptions.getExitAnim() != -1 ? navOptions.getExitAnim() : 0;
            int popEnterAnim = navOptions.getPopEnterAnim() != -1 ? navOptions.getPopEnterAnim() : 0;
            int popExitAnim = navOptions.getPopExitAnim() != -1 ? navOptions.getPopExitAnim() : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        ft.replace(containerId, frag);
        ft.setPrimaryNavigationFragment(frag);
        if (!firstOfNavigator && !singleTop) {
            ft.addToBackStack(entry.getId());
        }
        if (navigatorExtras instanceof Extras) {
            for (Map.Entry<View, String> e : ((Extras) navigatorExtras).getSharedElements().entrySet()) {
                ft.addSharedElement(e.getKey(), e.getValue());
            }
        }
        ft.setReorderingAllowed(true);
        ft.commit();
        return true;
    }

    @Override
    public void popBackStack(NavBackStackEntry entry, boolean lastOfNavigator) {
        if (fragmentManager.isStateSaved()) {
            return;
        }
        if (!lastOfNavigator) {
            fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static class Destination extends NavDestination {
        public Destination(Navigator<? extends Destination> fragmentNavigator) {
            // Always fragment, ignoring the navigator passed in; the library takes the name from
            // that navigator's class, so a subclass registered under another name names its
            // destinations differently there.
            super("fragment");
        }

        public final Destination setClassName(String className) {
            putClassName(className);
            return this;
        }
    }

    public static final class Extras implements Navigator.Extras {
        private final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

        Extras(Map<View, String> sharedElements) {
            this.sharedElements.putAll(sharedElements);
        }

        public Map<View, String> getSharedElements() {
            return java.util.Collections.unmodifiableMap(sharedElements);
        }

        public static final class Builder {
            private final LinkedHashMap<View, String> sharedElements = new LinkedHashMap<>();

            public Builder addSharedElements(Map<View, String> sharedElements) {
                for (Map.Entry<View, String> e : sharedElements.entrySet()) {
                    addSharedElement(e.getKey(), e.getValue());
                }
                return this;
            }

            public Builder addSharedElement(View sharedElement, String name) {
                sharedElements.put(sharedElement, name);
                return this;
            }

            public Extras build() {
                return new Extras(sharedElements);
            }
        }
    }
}
