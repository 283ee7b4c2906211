/*
 * Dagger factory that builds SharedPreferenceUtilityWrapper through its no-argument constructor.
 * create() returns one shared factory kept in a lazily loaded holder class, while get() and
 * newInstance() return a new wrapper on every call.
 */
package com.evtetec.wdpro.commons.utils;

import dagger.internal.Factory;

public final class SharedPreferenceUtilityWrapper_Factory implements Factory<SharedPreferenceUtilityWrapper> {
  @Override
  public SharedPreferenceUtilityWrapper get() {
    return newInstance();
  }

  public static SharedPreferenceUtilityWrapper_Factory create() {
    return SharedPreferenceUtilityWrapper_Factory.InstanceHolder.INSTANCE;
  }

  public static SharedPreferenceUtilityWrapper newInstance() {
    return new SharedPreferenceUtilityWrapper();
  }

  private static final class InstanceHolder {
    private static final SharedPreferenceUtilityWrapper_Factory INSTANCE = new SharedPreferenceUtilityWrapper_Factory();
  }
}
