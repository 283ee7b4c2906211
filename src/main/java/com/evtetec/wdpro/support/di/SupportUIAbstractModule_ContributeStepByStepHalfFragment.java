/*
 * Declares an abstract method taking the nested subcomponent's Factory, whose create builds an
 * AndroidInjector for a given instance, and returning AndroidInjector.Factory; inject accepts any
 * Object. The private constructor blocks outside instantiation.
 */
package com.evtetec.wdpro.support.di;

import dagger.android.AndroidInjector;

public abstract class SupportUIAbstractModule_ContributeStepByStepHalfFragment {
  private SupportUIAbstractModule_ContributeStepByStepHalfFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(StepByStepHalfFragmentSubcomponent.Factory builder);

  public interface StepByStepHalfFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
