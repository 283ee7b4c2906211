package app.di2;

import com.evtetec.wdpro.commons.Time;

import lq.d_2;
import lq.g_2;

/**
 * Supplies Time from AppModule2.provideTime(); get() goes through the static provideTime, so both
 * paths produce the same result.
 */
public final class TimeFactory implements d_2 {
   private final AppModule2 component;

   public TimeFactory(AppModule2 component) {
      this.component = component;
   }

   @Override
   public Time get() {
      return provideTime(component);
   }

   public static TimeFactory create(AppModule2 component) {
      return new TimeFactory(component);
   }

   public static Time provideTime(AppModule2 instance) {
      return g_2.e(instance.provideTime());
   }
}
