/*
 * Dagger factory for MCPManagerImpl, whose single dependency is an MCPVariantMasterIdCache
 * supplied through a provider.
 */
package com.evtetec.tdstoo.managers.mcp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MCPManagerImpl_Factory implements Factory<MCPManagerImpl> {
  private final Provider<MCPVariantMasterIdCache> mcpVariantMasterIdCacheProvider;

  public MCPManagerImpl_Factory(Provider<MCPVariantMasterIdCache> mcpVariantMasterIdCacheProvider) {
    this.mcpVariantMasterIdCacheProvider = mcpVariantMasterIdCacheProvider;
  }

  @Override
  public MCPManagerImpl get() {
    // Resolves the cache provider on each call and passes the result to newInstance, so every
    // get() constructs a new MCPManagerImpl. Whether the cache is shared depends on the provider's
    // scope.
    return newInstance(mcpVariantMasterIdCacheProvider.get());
  }

  public static MCPManagerImpl_Factory create(
      Provider<MCPVariantMasterIdCache> mcpVariantMasterIdCacheProvider) {
    return new MCPManagerImpl_Factory(mcpVariantMasterIdCacheProvider);
  }

  public static MCPManagerImpl newInstance(MCPVariantMasterIdCache mcpVariantMasterIdCache) {
    return new MCPManagerImpl(mcpVariantMasterIdCache);
  }
}
