/*
 * Dagger Factory that builds UserManagerFactory from four providers and resolves each of them
 * every time get runs. UserManagerFactory is annotated Singleton, but this class caches nothing,
 * so every get call returns a new UserManagerFactory. Its parameter order is apiAdapter,
 * addressApi, contentCustomControllerAdapter, then userProfile, matching the UserManagerFactory
 * constructor rather than UserManager.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserManagerFactory_Factory implements Factory<UserManagerFactory> {
    private final Provider<ApiAdapter> apiAdapterProvider;

    private final Provider<AddressApi> addressApiProvider;

    private final Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider;

    private final Provider<UserProfile> userProfileProvider;

    public UserManagerFactory_Factory(Provider<ApiAdapter> apiAdapterProvider, Provider<AddressApi> addressApiProvider, Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider, Provider<UserProfile> userProfileProvider) {
        this.apiAdapterProvider = apiAdapterProvider;
        this.addressApiProvider = addressApiProvider;
        this.contentCustomControllerAdapterProvider = contentCustomControllerAdapterProvider;
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    public UserManagerFactory get() {
        // Providers are called in constructor order, so a provider that throws stops the call
        // before any UserManagerFactory is made.
        return newInstance(apiAdapterProvider.get(), addressApiProvider.get(), contentCustomControllerAdapterProvider.get(), userProfileProvider.get());
    }

    public static UserManagerFactory_Factory create(Provider<ApiAdapter> apiAdapterProvider, Provider<AddressApi> addressApiProvider, Provider<ContentCustomControllerAdapter> contentCustomControllerAdapterProvider, Provider<UserProfile> userProfileProvider) {
        return new UserManagerFactory_Factory(apiAdapterProvider, addressApiProvider, contentCustomControllerAdapterProvider, userProfileProvider);
    }

    /**
     * Direct path for callers that already hold the four objects; get also builds through this
     * method.
     */
    public static UserManagerFactory newInstance(ApiAdapter apiAdapter, AddressApi addressApi, ContentCustomControllerAdapter contentCustomControllerAdapter, UserProfile userProfile) {
        return new UserManagerFactory(apiAdapter, addressApi, contentCustomControllerAdapter, userProfile);
    }
}
