package app.di2;

import android.content.Context;

import app.checkout.AccountMenuViewModel;
import app.session.sync.UserFirstNameProvider;
import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.SessionHelper;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;

import lq.d_2;
import lq.g_2;

/**
 * Despite the name, this returns AccountMenuViewModel.ViewModelFactory2, built by
 * ComponentFactories.provideUserFirstNameFactory from the five listed dependencies.
 */
public abstract class CheckoutAnalyticsRepositoryFactory implements d_2 {
   public static AccountMenuViewModel.ViewModelFactory2 provideCheckoutAnalyticsRepository(ComponentFactories instance, UserFirstNameProvider userFirstNameProvider, Context context, SessionHelper sessionHelper, CheckoutAnalyticsManager analyticsManager, RemoteConfigurationManager configurationManager) {
      return g_2.e(instance.provideUserFirstNameFactory(userFirstNameProvider, context, sessionHelper, analyticsManager, configurationManager));
   }
}
