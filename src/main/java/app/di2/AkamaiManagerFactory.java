/*
 * Dagger factory that asks AppModule2 for the manager on every get() and keeps no cached instance
 * of its own.
 */
package app.di2;

import com.evtetec.wdpro.httpclient.akamai.AkamaiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AkamaiManagerFactory implements Factory<AkamaiManager> {
   private final AppModule2 component;

   public AkamaiManagerFactory(AppModule2 component) {
      this.component = component;
   }

   @Override
   public AkamaiManager get() {
      // Each call goes back to the module; whether the same instance returns is decided by
      // AppModule2.
      return provideAkamaiManager(component);
   }

   public static AkamaiManagerFactory create(AppModule2 component) {
      return new AkamaiManagerFactory(component);
   }

   /**
    * A null from the module fails fast with a NullPointerException.
    */
   public static AkamaiManager provideAkamaiManager(AppModule2 instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideAkamaiManager());
   }
}
