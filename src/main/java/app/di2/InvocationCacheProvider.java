package app.di2;

import com.evtetec.wdpro.midichlorian.InvocationCache;

public final class InvocationCacheProvider implements lq.d_2<InvocationCache> {
  private final AppModule2 module;

  public InvocationCacheProvider(AppModule2 module) {
    this.module = module;
  }

  public static InvocationCacheProvider create(AppModule2 module) {
    return new InvocationCacheProvider(module);
  }

  public static InvocationCache provideInvocationCache(AppModule2 instance) {
    return lq.g_2.e(instance.provideInvocationCache());
  }

  /**
   * Takes no inputs, and every call asks AppModule2.provideInvocationCache again.
   * InvocationCallableFactoryProvider consumes this type.
   */
  @Override
  public InvocationCache get() {
    return provideInvocationCache(module);
  }
}
