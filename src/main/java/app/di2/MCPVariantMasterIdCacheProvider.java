package app.di2;

import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

public final class MCPVariantMasterIdCacheProvider implements lq.d_2<MCPVariantMasterIdCache> {
  private final ApiModule module;

  public MCPVariantMasterIdCacheProvider(ApiModule module) {
    this.module = module;
  }

  public static MCPVariantMasterIdCacheProvider create(ApiModule module) {
    return new MCPVariantMasterIdCacheProvider(module);
  }

  public static MCPVariantMasterIdCache provideMcpVariantMasterIdCache(ApiModule instance) {
    return lq.g_2.e(instance.mcpVariantMasterIdCache());
  }

  /**
   * Calls ApiModule.mcpVariantMasterIdCache again on every get(). MCPManagerProvider receives its
   * cache through a provider of this type.
   */
  @Override
  public MCPVariantMasterIdCache get() {
    return provideMcpVariantMasterIdCache(module);
  }
}
