/*
 * Creates MCPManager through ApiModule.mcpManager from an MCPVariantMasterIdCache that is fetched
 * from its provider when get() runs.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.mcp.MCPManager;
import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

import javax.inject.Provider;

public final class MCPManagerProvider implements Factory<MCPManager> {
  private final ApiModule module;

  /**
   * Supplies the same cache type that MCPVariantMasterIdCacheProvider builds. It is resolved
   * lazily, once per get().
   */
  private final Provider<MCPVariantMasterIdCache> cacheProvider;

  public MCPManagerProvider(ApiModule module, Provider<MCPVariantMasterIdCache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static MCPManagerProvider create(ApiModule module,
      Provider<MCPVariantMasterIdCache> cacheProvider) {
    return new MCPManagerProvider(module, cacheProvider);
  }

  public static MCPManager provideMcpManager(ApiModule instance, MCPVariantMasterIdCache cache) {
    // The module method lacks the provide prefix. A null manager is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mcpManager(cache));
  }

  @Override
  public MCPManager get() {
    return provideMcpManager(module, cacheProvider.get());
  }
}
