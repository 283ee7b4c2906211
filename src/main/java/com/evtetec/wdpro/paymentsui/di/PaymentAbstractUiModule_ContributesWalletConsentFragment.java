/*
 * Declares one injector subcomponent, its Factory, and an abstract method returning the Factory as
 * a general AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesWalletConsentFragment {
    /**
     * Private: the class only groups its nested declarations.
     */
    private PaymentAbstractUiModule_ContributesWalletConsentFragment() {
    }

    public interface WalletConsentFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * Builds an injector for the given instance.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(WalletConsentFragmentSubcomponent.Factory factory);
}
