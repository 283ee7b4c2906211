// Stand-in for androidx.navigation:navigation-common (NavGraph): a destination holding other destinations,
// with a start destination.
package androidx.navigation;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    private final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    private int startDestId;

    public NavGraph(String navigatorName) {
        super(navigatorName);
    }

    public NavGraph() {
        this("navigation");
    }

    public final void addDestination(NavDestination node) {
        if (node.getId() == getId()) {
            throw new IllegalArgumentException("Destination " + node + " cannot have the same id as graph " + this);
        }
        NavDestination existing = nodes.get(node.getId());
        if (existing == node) {
            return;
        }
        // Unlike the library, which throws IllegalStateException when the node already has a
        // parent, this stub just sets the new parent, so the node can stay in another graph's map
        // too.
        if (existing != null) {
            existing.setParent(null);
        }
        node.setParent(this);
        nodes.put(node.getId(), node);
    }

    public final NavDestination findNode(int resId) {
        return findNode(resId, true);
    }

    final NavDestination findNode(int resId, boolean searchParents) {
        NavDestination destination = nodes.get(resId);
        if (destination != null) {
            return destination;
        }
        if (searchParents && getParent() != null) {
            return getParent().findNode(resId);
        }
        return null;
    }

    /** Looks through nested graphs too. */
    final NavDestination findNodeDeep(int resId) {
        if (getId() == resId) {
            return this;
        }
        NavDestination destination = nodes.get(resId);
        if (destination != null) {
            return destination;
        }
        for (NavDestination node : nodes.values()) {
            if (node instanceof NavGraph) {
                NavDestination found = ((NavGraph) node).findNodeDeep(resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final int getStartDestinationId() {
        return startDestId;
    }

    @Deprecated
    public final int getStartDestination() {
        return startDestId;
    }

    public final void setStartDestination(int startDestId) {
        this.startDestId = startDestId;
    }

    public final void remove(NavDestination node) {
        if (nodes.remove(node.getId()) != null) {
            node.setParent(null);
        }
    }

    public final void clear() {
        Iterator<NavDestination> iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // Removing through this values iterator leaves the removed node's parent pointing at
            // this graph, whereas the library's iterator also sets that parent to null on remove.
            iterator.remove();
        }
    }

    @Override
    public final Iterator<NavDestination> iterator() {
        return nodes.values().iterator();
    }
}
