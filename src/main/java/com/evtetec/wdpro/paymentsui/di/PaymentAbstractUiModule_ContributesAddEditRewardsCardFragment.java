/*
 * Sets up an injector subcomponent and its Factory, then maps the Factory to the generic
 * AndroidInjector.Factory type through an abstract bind method.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditRewardsCardFragment {
    private PaymentAbstractUiModule_ContributesAddEditRewardsCardFragment() {
    }

    public interface AddEditRewardsCardFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * Creates the injector for the instance passed in.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditRewardsCardFragmentSubcomponent.Factory factory);
}
