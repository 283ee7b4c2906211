/*
 * Dagger factory for MCPVariantMasterIdCache, which has no dependencies.
 */
package com.evtetec.tdstoo.managers.mcp;

import dagger.internal.Factory;

public final class MCPVariantMasterIdCache_Factory implements Factory<MCPVariantMasterIdCache> {
  @Override
  public MCPVariantMasterIdCache get() {
    return newInstance();
  }

  public static MCPVariantMasterIdCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MCPVariantMasterIdCache newInstance() {
    return new MCPVariantMasterIdCache();
  }

  /**
   * The holder class makes the factory a lazily created singleton, initialized on first access to
   * INSTANCE; get() still returns a new cache each call.
   */
  private static final class InstanceHolder {
    private static final MCPVariantMasterIdCache_Factory INSTANCE = new MCPVariantMasterIdCache_Factory();
  }
}
