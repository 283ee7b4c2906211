/*
 * Holds an AndroidInjector subcomponent whose Factory builds an injector for one instance, plus an
 * abstract method binding that Factory as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditCreditCardFragment {
    /**
     * Private constructor: only the nested types and the abstract method are used.
     */
    private PaymentAbstractUiModule_ContributesAddEditCreditCardFragment() {
    }

    public interface AddEditCreditCardFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditCreditCardFragmentSubcomponent.Factory factory);
}
