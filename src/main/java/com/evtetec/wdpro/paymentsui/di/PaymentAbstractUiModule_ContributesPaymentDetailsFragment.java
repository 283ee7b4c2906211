/*
 * Declares an AndroidInjector subcomponent and its Factory, and an abstract method binding that
 * Factory to the general AndroidInjector.Factory type.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesPaymentDetailsFragment {
    private PaymentAbstractUiModule_ContributesPaymentDetailsFragment() {
    }

    public interface PaymentDetailsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * No body; the argument is the nested subcomponent Factory.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(PaymentDetailsFragmentSubcomponent.Factory factory);
}
