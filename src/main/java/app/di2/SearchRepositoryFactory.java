/*
 * Static helper that builds the search repository through RepositoryModule from shared
 * preferences, Gson and the remote configuration cache.
 */
package app.di2;

import android.content.SharedPreferences;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.repository.search.SearchRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchRepositoryFactory implements Factory<SearchRepository> {
   /**
    * Arguments are forwarded in order; a null result throws NullPointerException.
    */
   public static SearchRepository provideSearchRepository(RepositoryModule instance, SharedPreferences sharedPreferences, Gson gson, RemoteConfigurationCache cache) {
      return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(sharedPreferences, gson, cache));
   }
}
