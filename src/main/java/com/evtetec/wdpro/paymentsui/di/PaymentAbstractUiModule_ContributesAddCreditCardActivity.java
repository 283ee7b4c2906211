/*
 * Declares an injector subcomponent with its factory and binds that factory as a plain
 * AndroidInjector.Factory; the outer class only groups these declarations.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddCreditCardActivity {
    /**
     * Private, so the holder is never instantiated.
     */
    private PaymentAbstractUiModule_ContributesAddCreditCardActivity() {
    }

    public interface AddCreditCardActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddCreditCardActivitySubcomponent.Factory factory);
}
