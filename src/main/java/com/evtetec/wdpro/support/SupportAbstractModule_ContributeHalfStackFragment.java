/*
 * Declares a subcomponent whose inject accepts any Object, along with a builder. An abstract
 * binding presents the builder as an AndroidInjector.Factory. The private constructor blocks
 * instances from outside.
 */
package com.evtetec.wdpro.support;

import dagger.android.AndroidInjector;

public abstract class SupportAbstractModule_ContributeHalfStackFragment {
  private SupportAbstractModule_ContributeHalfStackFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      HalfStackFragmentSubcomponent.Builder builder);

  public interface HalfStackFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder {}
  }
}
