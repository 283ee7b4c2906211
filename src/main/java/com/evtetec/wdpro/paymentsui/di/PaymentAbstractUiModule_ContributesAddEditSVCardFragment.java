/*
 * Bundles an injector subcomponent, its Factory, and an abstract binding of that Factory to
 * AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditSVCardFragment {
    /**
     * Blocks instantiation; the class is a holder for nested declarations.
     */
    private PaymentAbstractUiModule_ContributesAddEditSVCardFragment() {
    }

    public interface AddEditSVCardFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes the specific Factory and returns it widened.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditSVCardFragmentSubcomponent.Factory factory);
}
