package app.di2;

import android.content.Context;

import app.content.AssetPathResolver;

import javax.inject.Provider;

/**
 * Supplies AssetPathResolver from DataModule.provideAssetPathReader and a Context. The Context is
 * fetched anew on every get(), and a null module fails only at that point.
 */
public final class ContextServiceProvider implements lq.d_2<AssetPathResolver> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceProvider(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceProvider create(DataModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceProvider(module, contextProvider);
  }

  public static AssetPathResolver provideContextService(DataModule instance, Context context) {
    return lq.g_2.e(instance.provideAssetPathReader(context));
  }

  @Override
  public AssetPathResolver get() {
    return provideContextService(module, contextProvider.get());
  }
}
