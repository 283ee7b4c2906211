package com.evtetec.wdpro.aligator;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs navigation entries for one activity: starts the Intent of an {@link IntentNavigationEntry},
 * puts the fragment of a {@link FragmentNavigationEntry} in its container (on the back stack unless
 * the entry says noPush), shows a {@link DialogFragmentNavigationEntry}'s dialog. A
 * {@link NavigationListener} sees every entry first and may take it over.
 */
public class Navigator {

    /**
     * Sees each navigation before it runs; returns true when it has handled the navigation itself,
     * so the navigator does nothing more.
     */
    public interface NavigationListener {
        boolean onNavigate(Navigator navigator, NavigationEntry<?> navigationEntry);
    }

    private final FragmentActivity activity;
    private final NavigationListener navigationListener;
    private final Map<String, NavigationEntry<?>> pendingNavigations = new HashMap<>();

    public Navigator(FragmentActivity activity, NavigationListener navigationListener) {
        this.activity = activity;
        this.navigationListener = navigationListener;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public FragmentNavigationEntry.Builder to(Fragment fragment) {
        return new FragmentNavigationEntry.Builder(this, fragment);
    }

    public IntentNavigationEntry.Builder to(Intent intent) {
        return new IntentNavigationEntry.Builder(this, intent);
    }

    /** A deep link: an implicit ACTION_VIEW intent on the uri. */
    public IntentNavigationEntry.Builder to(Uri uri) {
        return new IntentNavigationEntry.Builder(this, new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The entry waiting under this id for a result (for example a sign-in) before it runs, or null. */
    public NavigationEntry<?> getPendingNavigation(String id) {
        return pendingNavigations.get(id);
    }

    public void navigateTo(NavigationEntry<?> entry) {
        if (entry == null) {
            return;
        }
        if (navigationListener != null && navigationListener.onNavigate(this, entry)) {
            return;
        }
        if (entry instanceof IntentNavigationEntry) {
            navigateToIntent((IntentNavigationEntry) entry);
        } else if (entry instanceof DialogFragmentNavigationEntry) {
            navigateToDialog((DialogFragmentNavigationEntry) entry);
        } else if (entry instanceof FragmentNavigationEntry) {
            navigateToFragment((FragmentNavigationEntry) entry);
        } else {
            throw new IllegalArgumentException("Unknown navigation entry " + entry.getClass().getName());
        }
    }

    private void navigateToIntent(IntentNavigationEntry entry) {
        activity.startActivity(entry.getTarget(), entry.getActivityOptions());
        NavigationEntry.CustomAnimations animations = entry.getAnimations();
        if (animations != null) {
            activity.overridePendingTransition(animations.enter, animations.exit);
        }
    }

    private void navigateToFragment(FragmentNavigationEntry entry) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        NavigationEntry.CustomAnimations animations = entry.getAnimations();
        if (animations != null) {
            transaction.setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit);
        }
        transaction.replace(entry.getContainerId(), entry.getTarget(), entry.getTag());
        if (entry.isPush()) {
            transaction.addToBackStack(entry.getTag());
        }
        transaction.commit();
    }

    private void navigateToDialog(DialogFragmentNavigationEntry entry) {
        DialogFragment dialog = entry.getTarget();
        dialog.show(activity.getSupportFragmentManager(), entry.getTag());
    }
}
