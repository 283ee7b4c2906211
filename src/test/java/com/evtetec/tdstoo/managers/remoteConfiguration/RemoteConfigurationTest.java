package com.evtetec.tdstoo.managers.remoteConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.managers.models.RemoteConfigState;
import com.evtetec.tdstoo.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (its activity callbacks) runs the remote configuration's worker, which downloads DSConfig.json from
 * the server and stores it; the app reads the stored configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigurationTest {

    @Test
    public void startDownloadsTheConfigurationAndTheAppReadsIt() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        RemoteConfigurationManager manager = main.remoteConfigurationManager;

        assertTrue("no configuration downloaded",
                AppComponents.await(() -> manager.getRemoteConfigLiveData().getValue() != null));
        assertEquals(new RemoteConfigState.ConfigUpdated(""), manager.getRemoteConfigLiveData().getValue());
        RemoteConfigurationHolder configuration = manager.getRemoteConfiguration();
        // the server's values: its free-shipping meter is on (off until a configuration is stored)
        assertTrue(configuration.isBagFreeShipMeterEnabled());
        assertTrue(configuration.isCheckoutEnabled());
        assertFalse(configuration.isInstantCreditEnabled());
    }
}
