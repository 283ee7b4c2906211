/*
 * Declares an injector subcomponent and its factory, and an abstract method that takes the
 * specific factory and returns it typed as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditCreditCompactFragment {
    private PaymentAbstractUiModule_ContributesAddEditCreditCompactFragment() {
    }

    public interface AddEditCreditCompactFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * create receives the instance to be injected and returns the injector for it.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditCreditCompactFragmentSubcomponent.Factory factory);
}
