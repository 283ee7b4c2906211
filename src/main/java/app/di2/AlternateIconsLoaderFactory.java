/*
 * Turns UseCaseModule's icons-loader method into a static entry point that fails fast when the
 * module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import com.squareup.moshi.Moshi;

import app.icons.AlternateIconsLoader;

/**
 * Declares no fields and no get() of its own, so callers must supply every input themselves.
 */
public abstract class AlternateIconsLoaderFactory implements Factory<AlternateIconsLoader> {

       /**
        * Static only. Passes the given Moshi and Context to UseCaseModule.provideAlternateIconsLoader.
        */
       public static AlternateIconsLoader provideAlternateIconsLoader(UseCaseModule dataModule, Moshi moshi, Context context) {
           return Preconditions.checkNotNullFromProvides(dataModule.provideAlternateIconsLoader(moshi, context));
       }

}
