/*
 * Launches the app with no signed-in user and waits until the session helper reports a session and
 * the store holds a basket id. It then checks that the customer is a guest, that a GET finds the
 * basket on the server, and that the app treats the user as neither logged in nor authenticated.
 */
package com.evtetec.tdstoo.managers.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtetec.tdstoo.AndroidApplication;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.checkout.CheckoutTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed out (the sign-in service has no user), the app's start opens a guest session with its basket on the server. */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {

    @Test
    public void signedOutStartOpensAGuestSessionAndStoresItsBasket() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        UserInformationStore store = AndroidApplication.Companion.getAndroidApplication().userInfoStore;

        assertTrue("no guest session", AppComponents.await(
                () -> main.sessionHelper.isSessionEstablished() && store.getBasketId() != null));
        // String.valueOf turns a null customer id into "null", so a missing id fails the prefix
        // check instead of throwing.
        assertTrue(String.valueOf(store.getCustomerId()).startsWith("guest-"));
        assertTrue(CheckoutTest.http("GET", "baskets/" + store.getBasketId(), null).has("product_items"));
        assertFalse(main.sessionHelper.isUserLoggedIn());
        assertFalse(main.authenticationChecker.isUserAuthenticated());
    }
}
