/*
 * Holds an AndroidInjector subcomponent with its Factory and an abstract binding of that Factory
 * to AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesDpayOpenWalletActivity {
    private PaymentAbstractUiModule_ContributesDpayOpenWalletActivity() {
    }

    public interface DpayOpenWalletActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * Factory whose create takes the instance to inject and builds its injector.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(DpayOpenWalletActivitySubcomponent.Factory factory);
}
