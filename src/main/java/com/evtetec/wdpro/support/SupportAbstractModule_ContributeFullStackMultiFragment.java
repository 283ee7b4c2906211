/*
 * Declares a subcomponent whose inject takes any Object, along with its builder. An abstract
 * binding exposes the builder as an AndroidInjector.Factory. No instance can be created from
 * outside.
 */
package com.evtetec.wdpro.support;

import dagger.android.AndroidInjector;

public abstract class SupportAbstractModule_ContributeFullStackMultiFragment {
  private SupportAbstractModule_ContributeFullStackMultiFragment() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      FullStackMultiFragmentSubcomponent.Builder builder);

  public interface FullStackMultiFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.Builder {}
  }
}
