/*
 * Supplies MCPVariantMasterIdCache from ApiModule.mcpVariantMasterIdCache, which takes no inputs,
 * and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

public final class MCPVariantMasterIdCacheProvider implements Factory<MCPVariantMasterIdCache> {
  private final ApiModule module;

  public MCPVariantMasterIdCacheProvider(ApiModule module) {
    this.module = module;
  }

  public static MCPVariantMasterIdCacheProvider create(ApiModule module) {
    return new MCPVariantMasterIdCacheProvider(module);
  }

  public static MCPVariantMasterIdCache provideMcpVariantMasterIdCache(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mcpVariantMasterIdCache());
  }

  @Override
  public MCPVariantMasterIdCache get() {
    // Nothing is stored between calls, so there is a single shared cache only if the module or an
    // outer scope keeps one.
    return provideMcpVariantMasterIdCache(module);
  }
}
