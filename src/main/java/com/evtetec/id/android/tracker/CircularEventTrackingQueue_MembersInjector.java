/*
 * Sets the logger field of a CircularEventTrackingQueue: injectMembers asks the stored Provider
 * for a Logger on every call and hands it to the static injectLogger, which does the assignment.
 */
package com.evtetec.id.android.tracker;

import com.evtetec.id.android.logging.Logger;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CircularEventTrackingQueue_MembersInjector implements MembersInjector {
    private final Provider<Logger> loggerProvider;

    public CircularEventTrackingQueue_MembersInjector(Provider<Logger> provider) {
        this.loggerProvider = provider;
    }

    /**
     * Untyped entry point; an argument of any other type fails the cast with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((CircularEventTrackingQueue) obj);
    }

    public static MembersInjector create(Provider<Logger> provider) {
        return new CircularEventTrackingQueue_MembersInjector(provider);
    }

    public void injectMembers(CircularEventTrackingQueue circularEventTrackingQueue) {
        injectLogger(circularEventTrackingQueue, this.loggerProvider.get());
    }

    public static void injectLogger(CircularEventTrackingQueue circularEventTrackingQueue, Logger logger) {
        circularEventTrackingQueue.logger = logger;
    }
}
