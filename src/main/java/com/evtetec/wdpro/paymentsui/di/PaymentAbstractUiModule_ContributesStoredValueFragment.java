/*
 * Pairs an AndroidInjector subcomponent with its Factory and binds that Factory to
 * AndroidInjector.Factory through an abstract method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesStoredValueFragment {
    private PaymentAbstractUiModule_ContributesStoredValueFragment() {
    }

    public interface StoredValueFragmentSubcomponent extends AndroidInjector {
        /**
         * Injects members into the instance passed, which is typed as Object.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(StoredValueFragmentSubcomponent.Factory factory);
}
