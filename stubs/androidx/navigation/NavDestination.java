// Stand-in for androidx.navigation:navigation-common (NavDestination): one node of a navigation graph
// (a fragment, dialog or activity destination, or a nested graph) with its actions and argument defaults.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    private final String navigatorName;
    private NavGraph parent;
    private int id;
    private CharSequence label;
    private String className;
    private final Map<Integer, NavAction> actions = new HashMap<>();
    private final Bundle defaultArguments = new Bundle();
    private String route;

    public NavDestination(String navigatorName) {
        this.navigatorName = navigatorName;
    }

    public final String getNavigatorName() {
        return navigatorName;
    }

    public final NavGraph getParent() {
        return parent;
    }

    void setParent(NavGraph parent) {
        this.parent = parent;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final CharSequence getLabel() {
        return label;
    }

    public final void setLabel(CharSequence label) {
        this.label = label;
    }

    public final String getRoute() {
        return route;
    }

    public final void setRoute(String route) {
        this.route = route;
    }

    public final String getClassName() {
        return className;
    }

    final void setDestinationClassName(String className) {
        this.className = className;
    }

    /** Lets the navigators' Destination classes set their class name. */
    protected final void putClassName(String className) {
        this.className = className;
    }

    public final String getDisplayName() {
        // Gives the id in hexadecimal, unlike the library, which gives the resource name recorded
        // for the id or else the id in decimal.
        return Integer.toHexString(id);
    }

    public final void putAction(int actionId, NavAction action) {
        actions.put(actionId, action);
    }

    public final void putAction(int actionId, int destId) {
        putAction(actionId, new NavAction(destId));
    }

    public final void removeAction(int actionId) {
        actions.remove(actionId);
    }

    public final NavAction getAction(int id) {
        NavAction destination = actions.get(id);
        if (destination != null) {
            return destination;
        }
        return parent != null ? parent.getAction(id) : null;
    }

    public final void addArgumentDefault(String name, Object value) {
        NavInflater.putInBundle(defaultArguments, name, value);
    }

    final Bundle getDefaultArguments() {
        return defaultArguments;
    }

    public final Bundle addInDefaultArgs(Bundle args) {
        if (args == null && defaultArguments.isEmpty()) {
            return null;
        }
        Bundle defaultArgs = new Bundle(defaultArguments);
        if (args != null) {
            defaultArgs.putAll(args);
        }
        return defaultArgs;
    }

    public boolean hasDeepLink(android.net.Uri deepLink) {
        // Always false in this stub, even for a URI the destination should accept, while the
        // library matches the URI against the deep links added to the destination.
        return false;
    }

    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(id) + ")"
                + (label != null ? " label=" + label : "") + (className != null ? " class=" + className : "");
    }
}
