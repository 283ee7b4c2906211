/*
 * Stops the shared store server before the test and restarts it afterwards. In between, a
 * catalogue call must fail with ConnectException, and a forced configuration update must report
 * ConfigError while the configuration still answers with the free-ship meter off.
 */
package com.evtetec.tdstoo.network.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.managers.models.RemoteConfigState;
import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager;
import com.evtetec.tdstoo.ui.activities.BaseActivity;

import java.net.ConnectException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StoreServer;

/** With the store's server unreachable, calls fail with a connection error and the stored configuration stays. */
@RunWith(RobolectricTestRunner.class)
public class UnreachableServerTest {

    @Before
    public void stopServer() throws Exception {
        StoreServer running = AppDriver.server();
        // server() may answer null, so only a running server is stopped.
        if (running != null) {
            running.stop();
        }
    }

    @After
    public void restartServer() throws Exception {
        // Later tests expect the server to be running again.
        AppDriver.restartServer();
    }

    @Test
    public void callsFailWithAConnectionErrorAndConfigurationIsKept() throws Exception {
        BaseActivity injected = AppComponents.injected();

        Throwable error = injected.ocApiAdapter.getCategoriesByLevel(1).materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(error), error instanceof ConnectException);

        RemoteConfigurationManager manager = injected.remoteConfigurationManager;
        manager.forceRemoteConfigurationsUpdate();
        // The update fails in the background, so the poll waits until the live data holds a state.
        assertTrue(AppComponents.await(() -> manager.getRemoteConfigLiveData().getValue() != null));
        assertEquals(RemoteConfigState.ConfigError.INSTANCE, manager.getRemoteConfigLiveData().getValue());
        assertFalse(manager.getRemoteConfiguration().isBagFreeShipMeterEnabled());
    }
}
