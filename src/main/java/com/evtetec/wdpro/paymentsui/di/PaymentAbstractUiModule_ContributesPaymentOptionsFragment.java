/*
 * Holds an AndroidInjector subcomponent, its Factory, and an abstract binding from the Factory to
 * AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentOptionsFragment {
    /**
     * Private constructor blocks creating the holder class.
     */
    private PaymentAbstractUiModule_ContributesPaymentOptionsFragment() {
    }

    public interface PaymentOptionsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            /**
             * create returns an injector for the passed instance.
             */
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentOptionsFragmentSubcomponent.Factory factory);
}
