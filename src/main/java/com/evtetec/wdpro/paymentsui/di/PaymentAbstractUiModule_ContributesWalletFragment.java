/*
 * Groups an injector subcomponent and Factory with an abstract binding of that Factory as
 * AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesWalletFragment {
    private PaymentAbstractUiModule_ContributesWalletFragment() {
    }

    public interface WalletFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * No body; takes the nested Factory and returns it widened.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(WalletFragmentSubcomponent.Factory factory);
}
