package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.commons.config.model.RemoteConfig;

/**
 * Fetches the remote configuration and keeps it; noCache and preload give variants of the
 * manager (through the proxy factory) that skip the cache or load in the background.
 */
public interface RemoteConfigManager {

    /** Result of a fetch: the configuration, or the error. */
    class RemoteConfigEvent extends ResponseEvent<RemoteConfig> {
    }

    RemoteConfigEvent fetchConfiguration();

    RemoteConfigManager noCache();

    RemoteConfigManager preload();
}
