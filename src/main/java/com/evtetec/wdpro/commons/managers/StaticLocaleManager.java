/*
 * Keeps a process-wide locale LiveData and forces the app's locale to the one named in string
 * resources, both as the JVM default and in a context configuration.
 */
package com.evtetec.wdpro.commons.managers;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evtetec.wdpro.commons.R;

import java.util.Locale;

/**
 * StaticLocaleManager to set and get static Locale across the application.
 */
public final class StaticLocaleManager {

    /**
     * Written only by overrideLocale, and only when the default or the configuration locale
     * actually changed.
     */
    private static MutableLiveData localeListener = new MutableLiveData();

    private StaticLocaleManager() {
        //no-op
    }

    public static LiveData locale() {
        return localeListener;
    }

    /**
     * Override locale based on current environment
     */
    public static Context overrideLocale(Context context) {
        boolean localeOverridden = false;
        // Language and country come from resources: "fr" and "CA" give fr_CA, and when the default
        // is en_US that default is replaced.
        Locale desiredLocale = new Locale(context.getString(R.string.environment_locale_language),
                context.getString(R.string.environment_locale_country));

        if (!desiredLocale.equals(Locale.getDefault())) {
            localeOverridden = true;
            Locale.setDefault(desiredLocale);
        }
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied rather than edited in place, so the passed-in context keeps
        // its old locale and callers must use the returned context to see the change.
        if (!desiredLocale.equals(configuration.locale)) {
            localeOverridden = true;
            configuration = new Configuration(configuration);
            configuration.setLocale(desiredLocale);
            context = context.createConfigurationContext(configuration);
        }

        if (localeOverridden) {
            // LiveData.setValue must run on the main thread, so when a change is found this method
            // has to be called there.
            localeListener.setValue(desiredLocale);
        }

        return context;
    }
}
