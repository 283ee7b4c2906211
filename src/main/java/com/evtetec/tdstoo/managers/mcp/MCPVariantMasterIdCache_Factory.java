package com.evtetec.tdstoo.managers.mcp;

import inject.InjectFactory;

/**
 * The factory has no dependencies, but get() still returns a new cache object on every call.
 */
public final class MCPVariantMasterIdCache_Factory implements InjectFactory<MCPVariantMasterIdCache> {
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
   * Holder idiom: INSTANCE is created on first use by class loading, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MCPVariantMasterIdCache_Factory INSTANCE = new MCPVariantMasterIdCache_Factory();
  }
}
