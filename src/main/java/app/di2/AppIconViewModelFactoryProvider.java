/*
 * Obtains AppIconViewModel.AppIconViewModelFactory from FlowModule using an analytics manager, an
 * AlternateIconsLoader and a UserInformationStore.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.CheckoutAnalyticsManager;
import com.evtetec.tdstoo.managers.account.UserInformationStore;

import app.icons.AlternateIconsLoader;
import app.checkout.AppIconViewModel;

public abstract class AppIconViewModelFactoryProvider implements Factory<AppIconViewModel.AppIconViewModelFactory> {


    public static AppIconViewModel.AppIconViewModelFactory provideAlternateIconsFactory(FlowModule flowModule, CheckoutAnalyticsManager checkoutAnalyticsManager, AlternateIconsLoader alternateIconsLoader, UserInformationStore userInformationStore) {
        // A null result from the module makes checkNotNullFromProvides throw NullPointerException.
        // A null flowModule fails on the call itself.
        return Preconditions.checkNotNullFromProvides(flowModule.provideAlternateIconsFactory(checkoutAnalyticsManager, alternateIconsLoader, userInformationStore));
    }

}
