package com.evtetec.tdstoo.managers.remoteConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.managers.models.RemoteConfigState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote configuration (DSConfig.json) is downloaded by its worker, stored, and read back by the app. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigurationTest {

    @Test
    public void workerDownloadsTheConfigurationAndTheAppReadsIt() throws Exception {
        AppDriver.server();
        RemoteConfigurationManager manager = AppComponents.injected().remoteConfigurationManager;
        RemoteConfigurationHolder configuration = manager.getRemoteConfiguration();
        assertFalse(configuration.isBagFreeShipMeterEnabled());

        manager.startRemoteConfigurationWorker(false);

        assertTrue(AppComponents.await(() -> manager.getRemoteConfigLiveData().getValue() != null));
        assertEquals(new RemoteConfigState.ConfigUpdated(""), manager.getRemoteConfigLiveData().getValue());
        assertTrue(configuration.isBagFreeShipMeterEnabled());
        assertTrue(configuration.isCheckoutEnabled());
        assertFalse(configuration.isInstantCreditEnabled());
    }
}
