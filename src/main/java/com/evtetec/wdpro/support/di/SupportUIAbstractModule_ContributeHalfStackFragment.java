/*
 * Declares an abstract method taking the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for a given instance, and returning AndroidInjector.Factory; inject accepts any
 * Object. The private constructor prevents outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeHalfStackFragment {
  private SupportUIAbstractModule_ContributeHalfStackFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(HalfStackFragmentSubcomponent.Factory builder);

  public interface HalfStackFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
