package com.evtetec.tdstoo.network;

import com.evtetec.tdstoo.network.models.RemoteConfigurationResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * General configuration adapter.
 *
 */
public interface RemoteConfigurationAdapter {

    /**
     * To get a configuration from the remote config endpoint
     * @return DSConfig
     */
    @GET("DSConfig.json")
    Observable<RemoteConfigurationResponse> getRemoteConfiguration();

}
