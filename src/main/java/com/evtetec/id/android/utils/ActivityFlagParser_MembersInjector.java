/*
 * Fills the logger field of an ActivityFlagParser, taking a Logger from the stored Provider each
 * time injectMembers runs and assigning it through the static injectLogger.
 */
package com.evtetec.id.android.utils;

import com.evtetec.id.android.logging.Logger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ActivityFlagParser_MembersInjector implements MembersInjector {
    private final Provider<Logger> loggerProvider;

    public ActivityFlagParser_MembersInjector(Provider<Logger> provider) {
        this.loggerProvider = provider;
    }

    public void injectMembers(Object obj) {
        injectMembers((ActivityFlagParser) obj);
    }

    public static MembersInjector create(Provider<Logger> provider) {
        return new ActivityFlagParser_MembersInjector(provider);
    }

    public void injectMembers(ActivityFlagParser activityFlagParser) {
        injectLogger(activityFlagParser, this.loggerProvider.get());
    }

    /**
     * Writes the field directly, overwriting any logger already set; a null logger is stored as
     * is.
     */
    public static void injectLogger(ActivityFlagParser activityFlagParser, Logger logger) {
        activityFlagParser.logger = logger;
    }
}
