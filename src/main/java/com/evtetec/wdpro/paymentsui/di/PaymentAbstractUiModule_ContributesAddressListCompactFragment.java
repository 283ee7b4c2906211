/*
 * Groups an AndroidInjector subcomponent, its Factory and an abstract method returning that
 * Factory as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddressListCompactFragment {
    /**
     * Private constructor keeps the outer class from being created.
     */
    private PaymentAbstractUiModule_ContributesAddressListCompactFragment() {
    }

    public interface AddressListCompactFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * Builds an injector bound to one instance.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddressListCompactFragmentSubcomponent.Factory factory);
}
