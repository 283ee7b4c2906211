/*
 * Fetches the remote configuration, stores it through Vendomatic and reports success or failure
 * inside a RemoteConfigEvent instead of throwing IOException.
 */
package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;
import com.evtetec.wdpro.commons.config.model.RemoteConfig;
import com.evtetec.wdpro.dlog.DLog;

import java.io.IOException;

import javax.inject.Inject;

public class RemoteConfigManagerImpl implements RemoteConfigManager {
    private RemoteConfigApiClient apiClient;
    private Vendomatic vendomatic;

    @Inject
    public RemoteConfigManagerImpl(RemoteConfigApiClient apiClient, Vendomatic vendomatic) {
        this.apiClient = apiClient;
        this.vendomatic = vendomatic;
    }

    @Override
    public RemoteConfigEvent fetchConfiguration() {
        RemoteConfigEvent remoteConfigEvent = new RemoteConfigEvent();
        // Saving runs only after a successful fetch, so a failed request leaves the stored
        // configuration as it was; only IOException is caught, and other exceptions reach the
        // caller.
        try {
            RemoteConfig remoteConfig = apiClient.fetchConfiguration();
            vendomatic.saveConfiguration(remoteConfig);
            remoteConfigEvent.setResult(remoteConfig);
        } catch (IOException e) {
            DLog.e(e, "Error getting vendomatic config");
            remoteConfigEvent.setException(e);
        }

        return remoteConfigEvent;
    }

    /**
     * Both cache-control methods throw UnsupportedOperationException, so callers must not chain
     * them on this implementation.
     */
    @Override
    public RemoteConfigManager noCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RemoteConfigManager preload() {
        throw new UnsupportedOperationException();
    }
}
