/*
 * Declares an injector subcomponent whose Factory builds an injector per instance, and binds that
 * Factory as AndroidInjector.Factory through an abstract method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddStoredValueActivity {
    private PaymentAbstractUiModule_ContributesAddStoredValueActivity() {
    }

    public interface AddStoredValueActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Abstract binding; its parameter is the nested Factory type.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddStoredValueActivitySubcomponent.Factory factory);
}
