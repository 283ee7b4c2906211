package app.di2;

import com.evtetec.wdpro.httpclient.akamai.AkamaiManager;

import lq.d_2;
import lq.g_2;

/**
 * Supplies AkamaiManager from AppModule2, not from AppModule like the preference and formatting
 * factories.
 */
public final class AkamaiManagerFactory implements d_2 {
   private final AppModule2 component;

   public AkamaiManagerFactory(AppModule2 component) {
      this.component = component;
   }

   @Override
   public AkamaiManager get() {
      return provideAkamaiManager(component);
   }

   public static AkamaiManagerFactory create(AppModule2 component) {
      return new AkamaiManagerFactory(component);
   }

   public static AkamaiManager provideAkamaiManager(AppModule2 instance) {
      return g_2.e(instance.provideAkamaiManager());
   }
}
