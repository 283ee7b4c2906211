package com.evtetec.tdstoo.managers.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.ui.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed out (the sign-in service never has a user), the app opens a guest session with its basket. */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {

    @Test
    public void signedOutStartOpensAGuestSessionAndStoresItsBasket() throws Exception {
        AppDriver.server();
        BaseActivity injected = AppComponents.injected();

        assertEquals("[fetch, established]", AppComponents.guestSession(injected).toString());

        assertNotNull(AndroidApplication.Companion.getAndroidApplication().userInfoStore.getBasketId());
        assertTrue(injected.sessionHelper.isSessionEstablished());
        assertFalse(injected.sessionHelper.isUserLoggedIn());
        assertFalse(injected.authenticationChecker.isUserAuthenticated());
    }
}
