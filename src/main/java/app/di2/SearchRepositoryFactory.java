package app.di2;

import android.content.SharedPreferences;

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationCache;
import com.evtetec.tdstoo.repository.search.SearchRepository;
import com.google.gson.Gson;

import lq.d_2;
import lq.g_2;

/**
 * Static-only holder; SearchRepository is built from the preferences, Gson and remote
 * configuration cache.
 */
public abstract class SearchRepositoryFactory implements d_2 {
   public static SearchRepository provideSearchRepository(RepositoryModule instance, SharedPreferences sharedPreferences, Gson gson, RemoteConfigurationCache cache) {
      return g_2.e(instance.provideSearchRepository(sharedPreferences, gson, cache));
   }
}
