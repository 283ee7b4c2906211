/*
 * Declares an injector subcomponent and Factory, and an abstract method that exposes the Factory
 * under the AndroidInjector.Factory type.
 */
package com.evtetec.wdpro.paymentsui.di;

import dagger.android.AndroidInjector;

public abstract class PaymentAbstractUiModule_ContributesDpayBarcodeScanner {
    private PaymentAbstractUiModule_ContributesDpayBarcodeScanner() {
    }

    public interface DpayBarcodeScannerSubcomponent extends AndroidInjector {
        /**
         * Injects members into the passed instance, which is typed only as Object.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    abstract AndroidInjector.Factory bindAndroidInjectorFactory(DpayBarcodeScannerSubcomponent.Factory factory);
}
