/*
 * Supplies a PermissionsUtil for Dagger by calling SupportFtueModule.providePermissionsUtil. The
 * module method takes no inputs, so the factory holds only the module.
 */
package com.evtetec.wdpro.support.di;

import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFtueModule_ProvidePermissionsUtilFactory implements Factory<PermissionsUtil> {
  private final SupportFtueModule module;

  public SupportFtueModule_ProvidePermissionsUtilFactory(SupportFtueModule module) {
    this.module = module;
  }

  @Override
  public PermissionsUtil get() {
    // Calls the module on every get; no result is kept between calls.
    return providePermissionsUtil(module);
  }

  public static SupportFtueModule_ProvidePermissionsUtilFactory create(SupportFtueModule module) {
    return new SupportFtueModule_ProvidePermissionsUtilFactory(module);
  }

  public static PermissionsUtil providePermissionsUtil(SupportFtueModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsUtil());
  }
}
