package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.io.IOException;

import javax.inject.Inject;

/**
 * An HttpApiClient that signs its requests with the session's tokens: the public (app) token for
 * requests asking public authentication, the signed-in user's token for guest authentication. A
 * request whose token can't be had goes without one.
 */
public class OAuthApiClient extends HttpApiClient {
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String BEARER = "BEARER ";

    private final AuthenticationManager authenticationManager;

    @Inject
    public OAuthApiClient(HttpApiClient httpApiClient, AuthenticationManager authenticationManager) {
        super(httpApiClient.httpClientAdapter, httpApiClient.listFactory, httpApiClient.decoder,
                httpApiClient.akamaiManager);
        this.authenticationManager = authenticationManager;
    }

    @Override
    protected void authenticate(RequestBuilder<?> builder) throws IOException {
        String token = null;
        if (builder.isGuestAuthentication()) {
            token = authenticationManager.getJwtToken();
        } else if (builder.isPublicAuthentication()) {
            String userAgent = akamaiManager != null ? akamaiManager.getUserAgentHeaderData() : null;
            token = authenticationManager.getPublicToken(userAgent);
        }
        if (token != null && !token.isEmpty()) {
            builder.withHeader(HEADER_AUTHORIZATION, BEARER + token);
        }
    }
}
