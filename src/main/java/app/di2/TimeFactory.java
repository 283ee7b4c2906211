/*
 * Dagger factory that asks AppModule2 for the time source on every get(), with no caching of its
 * own.
 */
package app.di2;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeFactory implements Factory<Time> {
   private final AppModule2 component;

   public TimeFactory(AppModule2 component) {
      this.component = component;
   }

   @Override
   public Time get() {
      // Any reuse of the same instance comes from AppModule2.
      return provideTime(component);
   }

   public static TimeFactory create(AppModule2 component) {
      return new TimeFactory(component);
   }

   public static Time provideTime(AppModule2 instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideTime());
   }
}
