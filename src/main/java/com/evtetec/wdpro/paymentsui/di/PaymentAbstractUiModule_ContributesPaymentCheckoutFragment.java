/*
 * Declares one injector subcomponent plus Factory, with an abstract method that returns the
 * Factory typed as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentCheckoutFragment {
    /**
     * Private: the class only holds nested declarations and is never created.
     */
    private PaymentAbstractUiModule_ContributesPaymentCheckoutFragment() {
    }

    public interface PaymentCheckoutFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentCheckoutFragmentSubcomponent.Factory factory);
}
