/*
 * Static helper that injects a checkout analytics view-model factory into a WelcomeFragment by
 * writing its checkoutAnalyticsFactory field directly, with no null check.
 */
package app.welcome;

import com.evtetec.tdstoo.ui.welcome.WelcomeFragment;

import app.checkout.CheckoutAnalyticsViewModel;

import dagger.MembersInjector;

public abstract class WelcomeFragmentMembersInjector implements MembersInjector {
    public static void injectListener(WelcomeFragment welcomeFragment, CheckoutAnalyticsViewModel.CheckoutAnalyticsViewModelFactory checkoutAnalyticsViewModelFactory) {
        welcomeFragment.checkoutAnalyticsFactory = checkoutAnalyticsViewModelFactory;
    }
}
