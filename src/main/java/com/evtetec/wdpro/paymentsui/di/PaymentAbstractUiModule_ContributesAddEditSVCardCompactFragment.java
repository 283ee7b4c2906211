/*
 * Declares an AndroidInjector subcomponent with a Factory, and an abstract method that hands back
 * that Factory as a plain AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditSVCardCompactFragment {
    private PaymentAbstractUiModule_ContributesAddEditSVCardCompactFragment() {
    }

    public interface AddEditSVCardCompactFragmentSubcomponent extends AndroidInjector {
        /**
         * Takes Object, so any instance type is accepted at compile time.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditSVCardCompactFragmentSubcomponent.Factory factory);
}
