package com.evtetec.tdstoo.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.wallet.hybrid.WalletHybridCardFragment;
import com.evtetec.tdstoo.ui.fragments.profileinfo.AccountScreensTest;
import com.evtetec.id.android.Guest;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The account tab's payment cards row, for a signed-in guest, opens the hybrid wallet screen with the
 * wallet token the wallet service issued; signed out, the row is not offered. When the page reports an
 * expired sign-in cookie (through the web view's bridge to the page-events plugin the wallet registers), the
 * guest re-authenticates and the wallet screen loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCardsTest {

    @Test
    public void signedInPaymentCardsRowOpensTheWallet() throws Exception {
        // the guest whose credentials the sign-in screen is given: the server's account (stubs/server/store.json)
        OneID.setAccount(new Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        try {
            AppDriver.launch();
            MainActivity main = (MainActivity) AppDriver.next();
            RecyclerView signedOut = profileRows(main);
            assertNull(AccountScreensTest.row(signedOut, main.getString(R.string.payment_methods)));
            // the header's sign-in button signs the guest in, and the account tab lists the guest's rows
            signedOut.scrollToPosition(0);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            signedOut.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.profile_info_logout_signin_button).performClick();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(OneID.shared().isLoggedIn());
            View[] row = new View[1];
            assertTrue("no payment cards row", AppComponents.await(() -> (row[0] = AccountScreensTest.row(signedOut, main.getString(R.string.payment_methods))) != null));
            row[0].performClick();

            Fragment cards = shown(main);
            assertTrue("payment cards row shows " + cards, cards instanceof PaymentCardsWrapperFragment);
            WalletHybridCardFragment wallet = (WalletHybridCardFragment)
                    cards.getChildFragmentManager().findFragmentById(R.id.payment_cards_fragment);
            assertNotNull(wallet);
            WebView web = ((HybridCoordinator.HybridFragment) wallet.getChildFragmentManager().getFragments().get(0)).getWebView();
            assertEquals("http://localhost:8765/wallet/", shadowOf(web).getLastLoadedUrl());
            // the wallet service's token for the guest's wallet is handed to the page as its cookie
            assertTrue(AppComponents.await(() -> String.valueOf(CookieManager.getInstance()
                    .getCookie("http://localhost:8765/wallet/")).contains("walletToken=wallet-")));

            // the page reports an expired sign-in cookie through the web view's bridge to the wallet's page-events
            // plugin: the guest re-authenticates and the wallet screen loads again
            ((HybridCoordinator.Bridge) shadowOf(web).getJavascriptInterface(HybridCoordinator.BRIDGE))
                    .postMessage("PageEventsPlugin", "error", "{\"authCookieExpiredMessage\":\"authCookieExpired\"}");
            assertTrue(AppComponents.await(() -> cards.getChildFragmentManager().findFragmentById(R.id.payment_cards_fragment) != wallet));
        } finally {
            OneID.setAccount(null);
        }
    }

    private static RecyclerView profileRows(MainActivity main) throws Exception {
        main.findViewById(R.id.profileTab).performClick();
        RecyclerView rows = shown(main).requireView().findViewById(R.id.profileInfoRecyclerView);
        assertTrue(AppComponents.await(() -> rows.getAdapter().getItemCount() > 1));
        rows.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rows;
    }

    private static Fragment shown(MainActivity main) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
