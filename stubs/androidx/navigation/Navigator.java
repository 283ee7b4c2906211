// Stand-in for androidx.navigation:navigation-common (Navigator): moves to and back from one kind of
// destination (fragment, dialog, activity).
package androidx.navigation;

public abstract class Navigator<D extends NavDestination> {
    public interface Extras {
    }

    private NavController controller;

    void attach(NavController controller) {
        this.controller = controller;
    }

    protected final NavController getController() {
        return controller;
    }

    public abstract String getName();

    public abstract D createDestination();

    /** Shows the entry's destination; false when nothing goes on the back stack (an activity). */
    public abstract boolean navigate(NavBackStackEntry entry, NavOptions navOptions, Extras navigatorExtras,
            boolean singleTop, boolean firstOfNavigator);

    public abstract void popBackStack(NavBackStackEntry entry, boolean lastOfNavigator);
}
