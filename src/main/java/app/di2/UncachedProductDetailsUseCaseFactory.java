/*
 * A static helper that asks UseCaseModule to build the uncached product details use case from a
 * ProductRepository and the MCPVariantMasterIdCache. A null result is rejected, and the abstract
 * class keeps no state.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.mcp.MCPVariantMasterIdCache;

import product.basket.UncachedProductDetailsUseCase;
import app.product2.ProductRepository;

public abstract class UncachedProductDetailsUseCaseFactory implements Factory<UncachedProductDetailsUseCase> {
    public static UncachedProductDetailsUseCase provideMcpProductSource(UseCaseModule module, ProductRepository source, MCPVariantMasterIdCache cache) {
        return Preconditions.checkNotNullFromProvides(module.provideMcpProductSource(source, cache));
    }
}
