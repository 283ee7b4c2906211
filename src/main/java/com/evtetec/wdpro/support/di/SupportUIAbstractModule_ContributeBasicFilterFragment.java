/*
 * Declares, for Dagger Android, a subcomponent that can inject an Object, together with its
 * factory. Its abstract method binds that factory as a raw AndroidInjector.Factory. The private
 * constructor keeps the class from being instantiated.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeBasicFilterFragment {
    private SupportUIAbstractModule_ContributeBasicFilterFragment() { }

    /**
     * Maps the subcomponent's factory to the raw AndroidInjector.Factory type; the method only
     * declares the binding and has no body to run.
     */
    abstract AndroidInjector.Factory bindAndroidInjectorFactory(BasicFilterFragmentSubcomponent.Factory factory);

    public interface BasicFilterFragmentSubcomponent extends AndroidInjector<Object> {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory<Object> {
            @Override
            AndroidInjector<Object> create(Object instance);
        }
    }
}
