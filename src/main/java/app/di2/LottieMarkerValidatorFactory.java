/*
 * Dagger factory that reads a Moshi instance from its provider on each get() and passes it to
 * UseCaseModule to build the validator.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.splash.lottie.LottieMarkerValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a LottieMarkerValidator, built by
 * UseCaseModule.provideLottieMarkerValidator from the injected Moshi.
 */
public final class LottieMarkerValidatorFactory implements Factory<LottieMarkerValidator> {
   private final UseCaseModule module;
   /**
    * Raw Provider cast to Moshi in get(); another type fails there with ClassCastException.
    */
   private final Provider moshiProvider;

   public LottieMarkerValidatorFactory(UseCaseModule module, Provider moshiProvider) {
      this.module = module;
      this.moshiProvider = moshiProvider;
   }

   @Override
   public LottieMarkerValidator get() {
      // Moshi is fetched on every call, so each get() can produce a new validator.
      return provideLottieMarkerValidator(module, (Moshi)moshiProvider.get());
   }

   public static LottieMarkerValidatorFactory create(UseCaseModule module, Provider moshiProvider) {
      return new LottieMarkerValidatorFactory(module, moshiProvider);
   }

   /**
    * A null validator from the module becomes a NullPointerException.
    */
   public static LottieMarkerValidator provideLottieMarkerValidator(UseCaseModule instance, Moshi moshi) {
      return Preconditions.checkNotNullFromProvides(instance.provideLottieMarkerValidator(moshi));
   }
}
