/*
 * Declares an injector subcomponent with a Factory and an abstract method that returns that
 * Factory widened to AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentOneClickFragment {
    private PaymentAbstractUiModule_ContributesPaymentOneClickFragment() {
    }

    public interface PaymentOneClickFragmentSubcomponent extends AndroidInjector {
        /**
         * Injects the members of the given instance, typed as Object.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentOneClickFragmentSubcomponent.Factory factory);
}
