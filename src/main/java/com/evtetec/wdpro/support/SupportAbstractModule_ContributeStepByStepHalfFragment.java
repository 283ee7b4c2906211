/*
 * Declares a subcomponent whose inject takes any Object, along with its builder. An abstract
 * method binds the builder as an AndroidInjector.Factory. No outside code can create an instance.
 */
package com.evtetec.wdpro.support;

import dagger.android.AndroidInjector;

public abstract class SupportAbstractModule_ContributeStepByStepHalfFragment {
  private SupportAbstractModule_ContributeStepByStepHalfFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StepByStepHalfFragmentSubcomponent.Builder builder);

  public interface StepByStepHalfFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder {}
  }
}
