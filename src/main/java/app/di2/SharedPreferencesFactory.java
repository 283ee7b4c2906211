/*
 * Dagger factory that asks AppModule for SharedPreferences on every get() and holds no instance of
 * its own.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
   private final AppModule component;

   public SharedPreferencesFactory(AppModule component) {
      this.component = component;
   }

   @Override
   public SharedPreferences get() {
      // Each call goes back to the module; instance reuse is AppModule's concern.
      return provideSharedPreferences(component);
   }

   public static SharedPreferencesFactory create(AppModule component) {
      return new SharedPreferencesFactory(component);
   }

   /**
    * A null from the module becomes a NullPointerException.
    */
   public static SharedPreferences provideSharedPreferences(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
   }
}
