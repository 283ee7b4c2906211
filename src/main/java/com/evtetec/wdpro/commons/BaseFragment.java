package com.evtetec.wdpro.commons;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.aligator.AligatorComponentsProvider;
import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporter;
import com.evtetec.wdpro.commons.screenreporter.ScreenReporterLifecycleObserver;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import java.util.Optional;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base fragment of the library screens. On attach it is injected by the nearest
 * HasAndroidInjector (a parent fragment, the activity or the application); it uses the activity's
 * {@link Navigator}, registers with the event bus while resumed and names itself to analytics
 * through {@link #getAnalyticsPageName()}.
 */
public abstract class BaseFragment extends Fragment implements HasAndroidInjector {

    @Inject
    protected StickyEventBus bus;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected AuthenticationManager authenticationManager;
    @Inject
    protected CrashHelper crashHelper;
    @Inject
    protected Navigator.NavigationListener navigationListener;
    @Inject
    protected Optional<ScreenReporter> screenReporter;
    @Inject
    protected ScreenReporterLifecycleObserver screenReporterLifecycleObserver;
    @Inject
    protected DispatchingAndroidInjector<Object> androidInjector;

    protected Navigator navigator;

    /** Page name this screen is tracked under. */
    public abstract String getAnalyticsPageName();

    @Override
    public void onAttach(Context context) {
        injectMembers();
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof AligatorComponentsProvider) {
            navigator = ((AligatorComponentsProvider) activity).getNavigator();
        }
        if (screenReporterLifecycleObserver != null) {
            getLifecycle().addObserver(screenReporterLifecycleObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bus != null) {
            bus.register(this);
        }
    }

    @Override
    public void onPause() {
        if (bus != null) {
            bus.unregister(this);
        }
        super.onPause();
    }

    /** The navigator this fragment's own navigations go through: the activity's, or one made on it. */
    public Navigator getChildNavigator() {
        if (navigator == null && getActivity() != null) {
            navigator = new Navigator(requireActivity(), navigationListener);
        }
        return navigator;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /** Same search as dagger-android's support injection: parent fragments, activity, application. */
    private void injectMembers() {
        HasAndroidInjector owner = null;
        Fragment parent = getParentFragment();
        while (parent != null && owner == null) {
            if (parent instanceof HasAndroidInjector && ((HasAndroidInjector) parent).androidInjector() != null) {
                owner = (HasAndroidInjector) parent;
            }
            parent = parent.getParentFragment();
        }
        Activity activity = getActivity();
        if (owner == null && activity instanceof HasAndroidInjector
                && ((HasAndroidInjector) activity).androidInjector() != null) {
            owner = (HasAndroidInjector) activity;
        }
        if (owner == null && activity != null && activity.getApplication() instanceof HasAndroidInjector) {
            owner = (HasAndroidInjector) activity.getApplication();
        }
        if (owner != null) {
            owner.androidInjector().inject(this);
        }
    }
}
