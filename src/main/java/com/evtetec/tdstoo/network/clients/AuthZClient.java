/*
 * Requests an authorization token from the configured URL and keeps it for the session.
 * fetchAuthZToken builds the call through the adapter and runs it on the calling thread. On
 * success it formats the body and writes it into the session store, then returns the raw response
 * so callers can still inspect failures.
 */
package com.evtetec.tdstoo.network.clients;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.network.AuthZAdapter;
import com.evtetec.tdstoo.network.models.AuthResponse;
import com.evtetec.tdstoo.utils.Util;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class AuthZClient {
    /**
     * Both constants are passed unchanged to buildTokenCall on every token request, so callers
     * cannot vary them.
     */
    private static final String GRANT_TYPE_ASSERTION = "assertion";
    private static final String ASSERTION_TYPE_PUBLIC = "public";

    private final AuthZAdapter authZAdapter;
    private final SessionValuesStore sessionValuesStore;
    private final EnvironmentConfiguration environmentConfiguration;

    @Inject
    public AuthZClient(SessionValuesStore sessionValuesStore, AuthZAdapter authZAdapter, EnvironmentConfiguration environmentConfiguration) {
        this.sessionValuesStore = sessionValuesStore;
        this.authZAdapter = authZAdapter;
        this.environmentConfiguration = environmentConfiguration;
    }

    public Response<AuthResponse> fetchAuthZToken() throws IOException {
        Call<AuthResponse> responseCall = authZAdapter.buildTokenCall(environmentConfiguration.getAuthzUrl(),
                GRANT_TYPE_ASSERTION, ASSERTION_TYPE_PUBLIC);
        // execute() blocks the current thread and throws IOException on a transport failure, so
        // this method must not be called on the Android main thread.
        Response<AuthResponse> authResponse = responseCall.execute();
        // A non-2xx response skips the store, which leaves any earlier token in place; the
        // response goes back to the caller either way.
        if (authResponse.isSuccessful()) {
            final String authZToken = Util.formatAuthzToken(authResponse.body());
            sessionValuesStore.updateAuthZAccessToken(authZToken);
        }

        return authResponse;
    }
}
