/*
 * Dagger factory for UserProfile. Each get() takes a UserInformationStore from the provider and
 * builds a new UserProfile through newInstance. The static create and newInstance methods let
 * callers build the factory or an instance directly.
 */
package com.evtetec.tdstoo.ui.models;

import com.evtetec.tdstoo.managers.account.UserInformationStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserProfile_Factory implements Factory<UserProfile> {
    private final Provider<UserInformationStore> userInformationStoreProvider;

    public UserProfile_Factory(Provider<UserInformationStore> userInformationStoreProvider) {
        this.userInformationStoreProvider = userInformationStoreProvider;
    }

    @Override
    public UserProfile get() {
        return newInstance(userInformationStoreProvider.get());
    }

    public static UserProfile_Factory create(Provider<UserInformationStore> userInformationStoreProvider) {
        return new UserProfile_Factory(userInformationStoreProvider);
    }

    public static UserProfile newInstance(UserInformationStore userInformationStore) {
        return new UserProfile(userInformationStore);
    }
}
