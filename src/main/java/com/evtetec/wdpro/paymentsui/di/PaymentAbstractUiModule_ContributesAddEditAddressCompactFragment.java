/*
 * Groups an AndroidInjector subcomponent, its factory, and an abstract binding that exposes the
 * factory under the general AndroidInjector.Factory type.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditAddressCompactFragment {
    private PaymentAbstractUiModule_ContributesAddEditAddressCompactFragment() {
    }

    /**
     * inject takes any Object, so the target type is not checked at compile time here.
     */
    public interface AddEditAddressCompactFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditAddressCompactFragmentSubcomponent.Factory factory);
}
