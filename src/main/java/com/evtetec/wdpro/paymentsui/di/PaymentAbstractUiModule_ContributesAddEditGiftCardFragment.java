/*
 * Describes one injector subcomponent: its Factory creates an injector from an instance, and the
 * abstract method exposes that Factory as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditGiftCardFragment {
    private PaymentAbstractUiModule_ContributesAddEditGiftCardFragment() {
    }

    public interface AddEditGiftCardFragmentSubcomponent extends AndroidInjector {
        /**
         * Fills the injected members of the given instance.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditGiftCardFragmentSubcomponent.Factory factory);
}
