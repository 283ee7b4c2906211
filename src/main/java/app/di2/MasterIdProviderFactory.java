package app.di2;

import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

import product.basket.UncachedProductDetailsUseCase;
import app.product2.ProductRepository;

public abstract class MasterIdProviderFactory implements lq.d_2 {
    /**
     * Abstract and holding no state; callers supply the repository and master-id cache directly.
     */
    public static UncachedProductDetailsUseCase provideVariantMasterId(DataModule module, ProductRepository source, MCPVariantMasterIdCache cache) {
        return (UncachedProductDetailsUseCase) lq.g_2.e(module.provideMcpProductSource(source, cache));
    }
}
