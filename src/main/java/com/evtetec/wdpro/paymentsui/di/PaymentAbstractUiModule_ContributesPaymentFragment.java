/*
 * Groups an injector subcomponent, its Factory and an abstract binding of the Factory as
 * AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentFragment {
    /**
     * Private, so only the nested declarations are used.
     */
    private PaymentAbstractUiModule_ContributesPaymentFragment() {
    }

    public interface PaymentFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * Builds the injector for one instance.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory factory);
}
