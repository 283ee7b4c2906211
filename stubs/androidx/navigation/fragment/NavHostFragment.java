// Stand-in for androidx.navigation:navigation-fragment (NavHostFragment): hosts a NavController, its graph
// from app:navGraph (or setGraph), and shows fragment destinations in its own container view.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

public class NavHostFragment extends Fragment {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private static final String KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs";

    private NavHostController navHostController;
    private int graphId;
    private boolean defaultNavHost;
    private View viewParent;

    public static NavHostFragment create(int graphResId) {
        return create(graphResId, null);
    }

    public static NavHostFragment create(int graphResId, Bundle startDestinationArgs) {
        Bundle b = null;
        if (graphResId != 0) {
            b = new Bundle();
            b.putInt(KEY_GRAPH_ID, graphResId);
        }
        if (startDestinationArgs != null) {
            if (b == null) {
                b = new Bundle();
            }
            b.putBundle(KEY_START_DESTINATION_ARGS, startDestinationArgs);
        }
        NavHostFragment result = new NavHostFragment();
        if (b != null) {
            result.setArguments(b);
        }
        return result;
    }

    public static NavController findNavController(Fragment fragment) {
        Fragment findFragment = fragment;
        while (findFragment != null) {
            if (findFragment instanceof NavHostFragment) {
                return ((NavHostFragment) findFragment).getNavController();
            }
            Fragment primaryNavFragment = findFragment.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavFragment).getNavController();
            }
            findFragment = findFragment.getParentFragment();
        }
        View view = fragment.getView();
        if (view != null) {
            return Navigation.findNavController(view);
        }
        View dialogDecorView = fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                ? ((DialogFragment) fragment).getDialog().getWindow().getDecorView() : null;
        if (dialogDecorView != null) {
            return Navigation.findNavController(dialogDecorView);
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    public final NavController getNavController() {
        if (navHostController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navHostController;
    }

    public final NavHostController getNavHostController() {
        return (NavHostController) getNavController();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (defaultNavHost) {
            getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        navHostController = new NavHostController(context);
        navHostController.setLifecycleOwner(this);
        navHostController.setOnBackPressedDispatcher(requireActivity().getOnBackPressedDispatcher());
        // Enabled whatever the fragment's role; the library enables back handling only while this
        // fragment is the primary navigation fragment, and updates it as that changes.
        navHostController.enableOnBackPressed(true);
        navHostController.setViewModelStore(getViewModelStore());
        onCreateNavHostController(navHostController);
        super.onCreate(savedInstanceState);
        // This stub saves no NavController state, so after recreation the graph is set afresh from
        // the arguments or layout attribute, where the library restores the saved back stack.
        Bundle args = getArguments();
        if (graphId == 0 && args != null) {
            graphId = args.getInt(KEY_GRAPH_ID);
        }
        if (graphId != 0) {
            Bundle startDestinationArgs = args != null ? args.getBundle(KEY_START_DESTINATION_ARGS) : null;
            navHostController.setGraph(graphId, startDestinationArgs);
        }
    }

    protected void onCreateNavHostController(NavHostController navHostController) {
        onCreateNavController(navHostController);
    }

    @Deprecated
    protected void onCreateNavController(NavController navController) {
        navController.addNavigator(new DialogFragmentNavigator(requireContext(), getChildFragmentManager()));
        navController.addNavigator(createFragmentNavigator());
    }

    @Deprecated
    protected androidx.navigation.Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        return new FragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView containerView = new FragmentContainerView(inflater.getContext());
        containerView.setId(getContainerId());
        return containerView;
    }

    private int getContainerId() {
        int id = getId();
        return id != 0 && id != View.NO_ID ? id : hostContainerId();
    }

    private int fallbackContainerId;

    private int hostContainerId() {
        // The library falls back to one fixed resource id for the container; here each instance
        // generates its own id once, so a new instance gets a different container id.
        if (fallbackContainerId == 0) {
            fallbackContainerId = View.generateViewId();
        }
        return fallbackContainerId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navHostController);
        if (view.getParent() != null) {
            viewParent = (View) view.getParent();
            if (viewParent.getId() == getId()) {
                Navigation.setViewNavController(viewParent, navHostController);
            }
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Matches attributes by bare name, in any namespace; the library reads them through its
        // styleable attributes.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("navGraph".equals(name)) {
                int graph = attrs.getAttributeResourceValue(i, 0);
                if (graph != 0) {
                    graphId = graph;
                }
            } else if ("defaultNavHost".equals(name)) {
                if (attrs.getAttributeBooleanValue(i, false)) {
                    defaultNavHost = true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewParent != null && Navigation.findNavController(viewParent) == navHostController) {
            Navigation.setViewNavController(viewParent, null);
        }
        viewParent = null;
    }
}
