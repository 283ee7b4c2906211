// Stand-in for androidx.navigation:navigation-runtime (NavController): moves between the destinations of a
// NavGraph through their navigators, keeping a back stack of NavBackStackEntry (the graphs a destination
// sits in are on it too, so graph-scoped ViewModels live as long as the graph), and handles back presses.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private final Context context;
    private Activity activity;
    private NavInflater inflater;
    private NavGraph graph;
    final ArrayDeque<NavBackStackEntry> backQueue = new ArrayDeque<>();
    private final Map<String, Navigator<? extends NavDestination>> navigators = new HashMap<>();
    private final CopyOnWriteArrayList<OnDestinationChangedListener> onDestinationChangedListeners =
            new CopyOnWriteArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private Lifecycle.State hostLifecycleState = Lifecycle.State.INITIALIZED;
    private NavControllerViewModel viewModel;
    private final Map<String, ViewModelStore> fallbackStores = new HashMap<>();
    private boolean enableOnBackPressedCallback = true;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        hostLifecycleState = event.getTargetState();
        if (graph != null) {
            for (NavBackStackEntry entry : new ArrayList<>(backQueue)) {
                entry.setHostLifecycleState(hostLifecycleState);
            }
        }
    };

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    public NavController(Context context) {
        this.context = context;
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        // Only the activity navigator is registered; graphs are expanded inside navigate rather
        // than by a graph navigator as in the library.
        addNavigator(new ActivityNavigator(context));
    }

    public Context getContext() {
        return context;
    }

    public final void addNavigator(Navigator<? extends NavDestination> navigator) {
        navigator.attach(this);
        navigators.put(navigator.getName(), navigator);
    }

    @SuppressWarnings("unchecked")
    public <T extends Navigator<?>> T getNavigator(String name) {
        return (T) navigators.get(name);
    }

    public NavInflater getNavInflater() {
        if (inflater == null) {
            inflater = new NavInflater(context, this);
        }
        return inflater;
    }

    Navigator<? extends NavDestination> navigatorFor(String name) {
        return navigators.get(name);
    }

    // ---- host ----

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = owner;
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void setOnBackPressedDispatcher(OnBackPressedDispatcher dispatcher) {
        if (lifecycleOwner == null) {
            throw new IllegalStateException("You must call setLifecycleOwner() before calling "
                    + "setOnBackPressedDispatcher()");
        }
        onBackPressedCallback.remove();
        dispatcher.addCallback(lifecycleOwner, onBackPressedCallback);
    }

    public void enableOnBackPressed(boolean enabled) {
        enableOnBackPressedCallback = enabled;
        updateOnBackPressedCallbackEnabled();
    }

    public void setViewModelStore(ViewModelStore viewModelStore) {
        // Nothing is checked here, while the library throws IllegalStateException if the store is
        // set once the back stack has entries.
        viewModel = NavControllerViewModel.getInstance(viewModelStore);
    }

    ViewModelStore getViewModelStoreForEntry(String id) {
        if (viewModel != null) {
            return viewModel.getViewModelStore(id);
        }
        ViewModelStore store = fallbackStores.get(id);
        if (store == null) {
            store = new ViewModelStore();
            fallbackStores.put(id, store);
        }
        return store;
    }

    private void clearViewModelStore(String id) {
        if (viewModel != null) {
            viewModel.clear(id);
        } else {
            ViewModelStore store = fallbackStores.remove(id);
            if (store != null) {
                store.clear();
            }
        }
    }

    private void updateOnBackPressedCallbackEnabled() {
        onBackPressedCallback.setEnabled(enableOnBackPressedCallback && getDestinationCountOnBackStack() > 1);
    }

    private int getDestinationCountOnBackStack() {
        int count = 0;
        for (NavBackStackEntry entry : backQueue) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    // ---- graph ----

    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    public void setGraph(int graphResId) {
        setGraph(getNavInflater().inflate(graphResId), null);
    }

    public void setGraph(int graphResId, Bundle startDestinationArgs) {
        setGraph(getNavInflater().inflate(graphResId), startDestinationArgs);
    }

    public void setGraph(NavGraph graph) {
        setGraph(graph, null);
    }

    public void setGraph(NavGraph graph, Bundle startDestinationArgs) {
        if (this.graph != null) {
            popBackStackInternal(this.graph.getId(), true);
        }
        this.graph = graph;
        Bundle args = graph.addInDefaultArgs(startDestinationArgs);
        navigate(graph, args, null, null);
    }

    // ---- state ----

    public NavDestination getCurrentDestination() {
        NavBackStackEntry entry = getCurrentBackStackEntry();
        return entry != null ? entry.getDestination() : null;
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return backQueue.peekLast();
    }

    public NavBackStackEntry getPreviousBackStackEntry() {
        Iterator<NavBackStackEntry> it = backQueue.descendingIterator();
        if (it.hasNext()) {
            it.next();
        }
        while (it.hasNext()) {
            NavBackStackEntry entry = it.next();
            if (!(entry.getDestination() instanceof NavGraph)) {
                return entry;
            }
        }
        return null;
    }

    public NavBackStackEntry getBackStackEntry(int destinationId) {
        Iterator<NavBackStackEntry> it = backQueue.descendingIterator();
        while (it.hasNext()) {
            NavBackStackEntry entry = it.next();
            if (entry.getDestination().getId() == destinationId) {
                return entry;
            }
        }
        throw new IllegalArgumentException("No destination with ID " + destinationId
                + " is on the NavController's back stack. The current destination is " + getCurrentDestination());
    }

    /**
     * This is a copy taken now; in the library it is a StateFlow that updates.
     */
    public List<NavBackStackEntry> getCurrentBackStack() {
        return new ArrayList<>(backQueue);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.add(listener);
        NavBackStackEntry current = getCurrentBackStackEntry();
        if (current != null) {
            listener.onDestinationChanged(this, current.getDestination(), current.getArguments());
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        onDestinationChangedListeners.remove(listener);
    }

    private void dispatchOnDestinationChanged() {
        NavBackStackEntry current = getCurrentBackStackEntry();
        updateOnBackPressedCallbackEnabled();
        updateLifecycles();
        if (current == null) {
            return;
        }
        for (OnDestinationChangedListener listener : onDestinationChangedListeners) {
            listener.onDestinationChanged(this, current.getDestination(), current.getArguments());
        }
    }

    private void updateLifecycles() {
        NavBackStackEntry top = getCurrentBackStackEntry();
        List<NavDestination> visibleGraphs = new ArrayList<>();
        if (top != null) {
            NavGraph parent = top.getDestination().getParent();
            while (parent != null) {
                visibleGraphs.add(parent);
                parent = parent.getParent();
            }
        }
        for (NavBackStackEntry entry : backQueue) {
            boolean visible = entry == top || visibleGraphs.contains(entry.getDestination());
            entry.setHostLifecycleState(hostLifecycleState == Lifecycle.State.INITIALIZED ? Lifecycle.State.CREATED
                    : hostLifecycleState);
            // Only the top entry and its parent graphs reach RESUMED; the library also keeps
            // entries under a floating window such as a dialog STARTED.
            entry.setMaxLifecycle(visible ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED);
        }
    }

    // ---- navigate ----

    NavDestination findDestination(int destinationId) {
        if (graph == null) {
            return null;
        }
        if (graph.getId() == destinationId) {
            return graph;
        }
        NavBackStackEntry current = getCurrentBackStackEntry();
        NavDestination currentNode = current != null ? current.getDestination() : graph;
        NavGraph currentGraph = currentNode instanceof NavGraph ? (NavGraph) currentNode : currentNode.getParent();
        NavDestination found = currentGraph != null ? currentGraph.findNode(destinationId) : null;
        if (found == null) {
            found = graph.findNodeDeep(destinationId);
        }
        return found;
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        navigate(resId, args, navOptions, null);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        NavDestination currentNode = backQueue.isEmpty() ? graph : getCurrentDestination();
        if (currentNode == null) {
            throw new IllegalStateException("No current destination found. Ensure a navigation graph has been set "
                    + "for NavController " + this + ".");
        }
        int destId = resId;
        NavAction navAction = currentNode.getAction(resId);
        Bundle combinedArgs = null;
        if (navAction != null) {
            if (navOptions == null) {
                navOptions = navAction.getNavOptions();
            }
            destId = navAction.getDestinationId();
            Bundle navActionArgs = navAction.getDefaultArguments();
            if (navActionArgs != null) {
                combinedArgs = new Bundle();
                combinedArgs.putAll(navActionArgs);
            }
        }
        if (args != null) {
            if (combinedArgs == null) {
                combinedArgs = new Bundle();
            }
            combinedArgs.putAll(args);
        }
        if (destId == 0 && navOptions != null && navOptions.getPopUpToId() != -1) {
            popBackStack(navOptions.getPopUpToId(), navOptions.isPopUpToInclusive());
            return;
        }
        if (destId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid "
                    + "navOptions.popUpTo");
        }
        NavDestination node = findDestination(destId);
        if (node == null) {
            String dest = NavDestination.getDisplayName(context, destId);
            throw new IllegalArgumentException(navAction == null
                    ? "Navigation action/destination " + dest + " cannot be found from the current destination "
                    + currentNode
                    : "Navigation destination " + dest + " referenced from action "
                    + NavDestination.getDisplayName(context, resId) + " cannot be found from the current destination "
                    + currentNode);
        }
        navigate(node, combinedArgs, navOptions, navigatorExtras);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments(), null);
    }

    public void navigate(NavDirections directions, NavOptions navOptions) {
        navigate(directions.getActionId(), directions.getArguments(), navOptions);
    }

    public void navigate(NavDirections directions, Navigator.Extras navigatorExtras) {
        navigate(directions.getActionId(), directions.getArguments(), null, navigatorExtras);
    }

    /**
     * Every deep link fails here; the library first matches the URI against the graph's deep
     * links.
     */
    public void navigate(Uri deepLink) {
        throw new IllegalArgumentException("Navigation destination that matches request " + deepLink
                + " cannot be found in the navigation graph " + graph);
    }

    private void navigate(NavDestination node, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
        if (navOptions != null && navOptions.getPopUpToId() != -1) {
            popBackStackInternal(navOptions.getPopUpToId(), navOptions.isPopUpToInclusive());
        }
        Bundle finalArgs = node.addInDefaultArgs(args);
        NavBackStackEntry current = getCurrentBackStackEntry();
        boolean singleTop = navOptions != null && navOptions.shouldLaunchSingleTop() && current != null
                && current.getDestination().getId() == node.getId() && !(node instanceof NavGraph);
        if (singleTop) {
            current.replaceArguments(finalArgs);
            Navigator<? extends NavDestination> navigator = navigatorFor(node.getNavigatorName());
            if (navigator != null) {
                navigator.navigate(current, navOptions, extras, true, false);
            }
            dispatchOnDestinationChanged();
            return;
        }
        // the graphs the destination sits in go on the back stack first
        List<NavGraph> parents = new ArrayList<>();
        NavGraph parent = node instanceof NavGraph ? (NavGraph) node : node.getParent();
        while (parent != null) {
            parents.add(0, parent);
            parent = parent.getParent();
        }
        for (NavGraph g : parents) {
            if (!isOnBackStack(g)) {
                Bundle graphArgs = g == node ? finalArgs : g.addInDefaultArgs(null);
                NavBackStackEntry graphEntry = new NavBackStackEntry(this, g, graphArgs);
                backQueue.add(graphEntry);
            }
        }
        if (node instanceof NavGraph) {
            NavGraph g = (NavGraph) node;
            NavDestination start = g.findNode(g.getStartDestinationId(), false);
            if (start == null) {
                throw new IllegalStateException("navigation destination " + NavDestination.getDisplayName(context,
                        g.getStartDestinationId()) + " is not a direct child of this NavGraph");
            }
            navigate(start, finalArgs, null, extras);
            return;
        }
        Navigator<? extends NavDestination> navigator = navigatorFor(node.getNavigatorName());
        if (navigator == null) {
            throw new IllegalStateException("Could not find Navigator with name \"" + node.getNavigatorName()
                    + "\". You must call NavController.addNavigator() for each navigation type.");
        }
        NavBackStackEntry entry = new NavBackStackEntry(this, node, finalArgs);
        boolean first = true;
        for (NavBackStackEntry e : backQueue) {
            if (node.getNavigatorName().equals(e.getDestination().getNavigatorName())) {
                first = false;
                break;
            }
        }
        backQueue.add(entry);
        boolean onBackStack = navigator.navigate(entry, navOptions, extras, false, first);
        if (!onBackStack) {
            backQueue.remove(entry);
            popEmptyGraphs();
            return;
        }
        dispatchOnDestinationChanged();
    }

    private boolean isOnBackStack(NavDestination destination) {
        for (NavBackStackEntry entry : backQueue) {
            if (entry.getDestination() == destination) {
                return true;
            }
        }
        return false;
    }

    // ---- back ----

    public boolean navigateUp() {
        // The library does not simply finish the activity here: it relaunches up to the parent
        // destination, or returns false at the start destination.
        if (getDestinationCountOnBackStack() == 1) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                return true;
            }
            return false;
        }
        return popBackStack();
    }

    public boolean popBackStack() {
        NavDestination current = getCurrentDestination();
        if (current == null) {
            return false;
        }
        return popBackStack(current.getId(), true);
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        boolean popped = popBackStackInternal(destinationId, inclusive);
        if (popped) {
            dispatchOnDestinationChanged();
        }
        return popped && getCurrentDestination() != null;
    }

    boolean popBackStackInternal(int destinationId, boolean inclusive) {
        if (backQueue.isEmpty()) {
            return false;
        }
        boolean found = false;
        Iterator<NavBackStackEntry> it = backQueue.descendingIterator();
        while (it.hasNext()) {
            if (it.next().getDestination().getId() == destinationId) {
                found = true;
                break;
            }
        }
        if (!found) {
            return false;
        }
        boolean popped = false;
        while (!backQueue.isEmpty()) {
            NavBackStackEntry top = backQueue.peekLast();
            boolean isTarget = top.getDestination().getId() == destinationId;
            if (isTarget && !inclusive) {
                break;
            }
            popEntry(top);
            popped = true;
            if (isTarget) {
                break;
            }
        }
        popEmptyGraphs();
        return popped;
    }

    private void popEntry(NavBackStackEntry entry) {
        backQueue.removeLast();
        NavDestination destination = entry.getDestination();
        if (!(destination instanceof NavGraph)) {
            Navigator<? extends NavDestination> navigator = navigatorFor(destination.getNavigatorName());
            if (navigator != null) {
                boolean last = true;
                for (NavBackStackEntry e : backQueue) {
                    if (destination.getNavigatorName().equals(e.getDestination().getNavigatorName())) {
                        last = false;
                        break;
                    }
                }
                navigator.popBackStack(entry, last);
            }
        }
        entry.setMaxLifecycle(Lifecycle.State.DESTROYED);
        clearViewModelStore(entry.getId());
    }

    /** Graph entries left on top have no destination of theirs above them: they go too. */
    private void popEmptyGraphs() {
        while (!backQueue.isEmpty() && backQueue.peekLast().getDestination() instanceof NavGraph) {
            NavBackStackEntry top = backQueue.peekLast();
            boolean hasChild = false;
            for (NavBackStackEntry e : backQueue) {
                if (e != top && isInside(e.getDestination(), (NavGraph) top.getDestination())) {
                    hasChild = true;
                    break;
                }
            }
            if (hasChild) {
                break;
            }
            popEntry(top);
        }
    }

    private static boolean isInside(NavDestination destination, NavGraph graph) {
        NavGraph parent = destination.getParent();
        while (parent != null) {
            if (parent == graph) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    /** Called by a navigator when its destination went away by itself (a dialog dismissed). */
    public void onNavigatorEntryGone(NavBackStackEntry entry) {
        if (!backQueue.contains(entry)) {
            return;
        }
        while (!backQueue.isEmpty()) {
            NavBackStackEntry top = backQueue.peekLast();
            backQueue.removeLast();
            top.setMaxLifecycle(Lifecycle.State.DESTROYED);
            clearViewModelStore(top.getId());
            if (top == entry) {
                break;
            }
        }
        popEmptyGraphs();
        dispatchOnDestinationChanged();
    }
}
