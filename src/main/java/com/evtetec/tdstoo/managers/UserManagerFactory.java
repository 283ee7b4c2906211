/*
 * Singleton holder for the four dependencies a UserManager needs. Each signIn call returns a new
 * UserManager built from the same objects, so every manager writes into one shared UserProfile,
 * while each one's current address starts empty. The constructor takes userProfile last, but
 * UserManager takes it first, so the arguments are reordered when passed on.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.AddressApi;
import com.evtetec.tdstoo.network.ApiAdapter;
import com.evtetec.tdstoo.network.ContentCustomControllerAdapter;
import com.evtetec.tdstoo.ui.models.UserProfile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory that creates user managers.
 */
@Singleton
public class UserManagerFactory {
    private UserProfile userProfile;
    private ApiAdapter apiAdapter;
    private AddressApi addressApi;
    private ContentCustomControllerAdapter contentCustomControllerAdapter;

    @Inject
    public UserManagerFactory(ApiAdapter apiAdapter,
                              AddressApi addressApi,
                              ContentCustomControllerAdapter contentCustomControllerAdapter,
                              UserProfile userProfile) {
        this.apiAdapter = apiAdapter;
        this.userProfile = userProfile;
        this.addressApi = addressApi;
        this.contentCustomControllerAdapter = contentCustomControllerAdapter;
    }

    public UserManager signIn() {
        return new UserManager(userProfile, apiAdapter, addressApi, contentCustomControllerAdapter);
    }
}
