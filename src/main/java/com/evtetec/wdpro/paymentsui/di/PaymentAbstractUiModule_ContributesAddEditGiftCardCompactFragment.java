/*
 * Pairs an AndroidInjector subcomponent with a Factory and binds the Factory to the general
 * AndroidInjector.Factory type through an abstract method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditGiftCardCompactFragment {
    private PaymentAbstractUiModule_ContributesAddEditGiftCardCompactFragment() {
    }

    public interface AddEditGiftCardCompactFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Abstract with no body; the argument is the subcomponent's own Factory.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditGiftCardCompactFragmentSubcomponent.Factory factory);
}
