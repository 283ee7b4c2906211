/*
 * Declares a subcomponent whose inject accepts any Object, along with its builder. An abstract
 * binding exposes that builder as an AndroidInjector.Factory. The private constructor prevents
 * outside instances.
 */
package com.evtetec.wdpro.support;

import dagger.android.AndroidInjector;

public abstract class SupportAbstractModule_ContributeStepByStepSingleFragment {
  private SupportAbstractModule_ContributeStepByStepSingleFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StepByStepSingleFragmentSubcomponent.Builder builder);

  public interface StepByStepSingleFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder {}
  }
}
