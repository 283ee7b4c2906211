/*
 * Pairs an injector subcomponent with its Factory and binds the Factory as AndroidInjector.Factory
 * through an abstract method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentCompactFragment {
    private PaymentAbstractUiModule_ContributesPaymentCompactFragment() {
    }

    public interface PaymentCompactFragmentSubcomponent extends AndroidInjector {
        /**
         * Injects the members of the given instance; the parameter type is Object.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentCompactFragmentSubcomponent.Factory factory);
}
