/*
 * Declares a subcomponent extending AndroidInjector, a nested Factory for it, and an abstract
 * binding from that Factory to AndroidInjector.Factory.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesAddEditRewardsCardCompactFragment {
    /**
     * Private, so the class serves only as a container for its nested declarations.
     */
    private PaymentAbstractUiModule_ContributesAddEditRewardsCardCompactFragment() {
    }

    public interface AddEditRewardsCardCompactFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(AddEditRewardsCardCompactFragmentSubcomponent.Factory factory);
}
