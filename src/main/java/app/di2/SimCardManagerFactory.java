/*
 * Supplies the ISimCardManager by passing an Android Context to AppModule.provideSimCardManager.
 * get() fetches and casts the Context each time and delegates to the static method.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.evtetec.tdstoo.managers.sim.ISimCardManager;

import javax.inject.Provider;

public final class SimCardManagerFactory implements Factory<ISimCardManager> {
  private final AppModule module;

  /**
   * This is a raw provider whose value get() casts to Context.
   */
  private final Provider contextProvider;

  public SimCardManagerFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SimCardManagerFactory create(AppModule module, Provider contextProvider) {
    return new SimCardManagerFactory(module, contextProvider);
  }

  public static ISimCardManager provideSimCardManager(AppModule instance, Context context) {
    // Null results throw NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSimCardManager(context));
  }

  @Override
  public ISimCardManager get() {
    return provideSimCardManager(module, (Context) contextProvider.get());
  }
}
