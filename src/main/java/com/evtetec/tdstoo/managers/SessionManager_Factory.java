/*
 * Dagger Factory for SessionManager. get resolves the adapter provider on every call and passes
 * the result to newInstance, so each call returns a new SessionManager. create and newInstance are
 * static shortcuts for building the factory or the manager from ready values.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.SessionCustomControllerAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManager_Factory implements Factory<SessionManager> {
    private final Provider<SessionCustomControllerAdapter> sessionAdapterProvider;

    public SessionManager_Factory(Provider<SessionCustomControllerAdapter> sessionAdapterProvider) {
        this.sessionAdapterProvider = sessionAdapterProvider;
    }

    @Override
    public SessionManager get() {
        return newInstance(sessionAdapterProvider.get());
    }

    public static SessionManager_Factory create(Provider<SessionCustomControllerAdapter> sessionAdapterProvider) {
        return new SessionManager_Factory(sessionAdapterProvider);
    }

    public static SessionManager newInstance(SessionCustomControllerAdapter sessionAdapter) {
        return new SessionManager(sessionAdapter);
    }
}
