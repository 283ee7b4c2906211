/*
 * Supplies a PermissionsUtil from FtueModule.providePermissionsUtil, which takes no arguments. The
 * path is get to provideInstance to the proxy to the module.
 */
package com.evtetec.wdpro.support;

import com.evtetec.wdpro.support.permissions.PermissionsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtueModule_ProvidePermissionsUtilFactory implements Factory<PermissionsUtil> {
  private final FtueModule module;

  public FtueModule_ProvidePermissionsUtilFactory(FtueModule module) {
    this.module = module;
  }

  @Override
  public PermissionsUtil get() {
    return provideInstance(module);
  }

  public static FtueModule_ProvidePermissionsUtilFactory create(FtueModule module) {
    return new FtueModule_ProvidePermissionsUtilFactory(module);
  }

  public static PermissionsUtil provideInstance(FtueModule module) {
    return proxyProvidePermissionsUtil(module);
  }

  public static PermissionsUtil proxyProvidePermissionsUtil(FtueModule instance) {
    // If the module returns null, the call throws a NullPointerException with this message instead
    // of returning null.
    return Preconditions.checkNotNull(instance.providePermissionsUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
