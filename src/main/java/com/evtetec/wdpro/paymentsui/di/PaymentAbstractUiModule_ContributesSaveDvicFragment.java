/*
 * Declares an injector subcomponent and its Factory, plus an abstract method exposing the Factory
 * as AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesSaveDvicFragment {
    private PaymentAbstractUiModule_ContributesSaveDvicFragment() {
    }

    public interface SaveDvicFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Abstract binding that takes the nested Factory as its argument.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(SaveDvicFragmentSubcomponent.Factory factory);
}
