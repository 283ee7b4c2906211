/*
 * Wraps SessionCustomControllerAdapter for injection and exposes logout, returning the adapter's
 * Observable of the operation result unchanged so callers subscribe and handle errors themselves.
 */
package com.evtetec.tdstoo.managers;

import com.evtetec.tdstoo.network.SessionCustomControllerAdapter;
import com.evtetec.tdstoo.network.models.OperationResultResponse;

import javax.inject.Inject;

import rx.Observable;

public class SessionManager {

    private SessionCustomControllerAdapter sessionAdapter;

    @Inject
    public SessionManager(SessionCustomControllerAdapter sessionAdapter){
        this.sessionAdapter = sessionAdapter;
    }



    /**
     * Logout
     */
    public Observable<OperationResultResponse> logout() {
        return sessionAdapter.logout();
    }

}
