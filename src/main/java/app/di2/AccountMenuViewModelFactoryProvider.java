/*
 * Static helper for the generated Dagger wiring of the account menu: every dependency is passed
 * straight to FlowModule, and checkNotNullFromProvides turns a null module result into a
 * NullPointerException instead of injecting null.
 */
package app.di2;

import android.content.Context;

import app.checkout.AccountMenuViewModel;
import app.session.sync.UserFirstNameProvider;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns AccountMenuViewModel.AccountMenuViewModelFactory, built by
 * FlowModule.provideAccountMenuFactory from the five listed dependencies.
 */
public abstract class AccountMenuViewModelFactoryProvider implements Factory<AccountMenuViewModel.AccountMenuViewModelFactory> {
   /**
    * Arguments reach the module in the order declared here; a null module instance fails on the
    * call itself, before the null check on the result runs.
    */
   public static AccountMenuViewModel.AccountMenuViewModelFactory provideAccountMenuFactory(FlowModule instance, UserFirstNameProvider userFirstNameProvider, Context context, SessionHelper sessionHelper, CheckoutAnalyticsManager analyticsManager, RemoteConfigurationManager configurationManager) {
      return Preconditions.checkNotNullFromProvides(instance.provideAccountMenuFactory(userFirstNameProvider, context, sessionHelper, analyticsManager, configurationManager));
   }
}
