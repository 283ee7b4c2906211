/*
 * Declares an AndroidInjector subcomponent and its Factory, and binds the Factory to
 * AndroidInjector.Factory through an abstract method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesWalletMergeActivity {
    private PaymentAbstractUiModule_ContributesWalletMergeActivity() {
    }

    public interface WalletMergeActivitySubcomponent extends AndroidInjector {
        /**
         * Injects the members of the given Object instance.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(WalletMergeActivitySubcomponent.Factory factory);
}
