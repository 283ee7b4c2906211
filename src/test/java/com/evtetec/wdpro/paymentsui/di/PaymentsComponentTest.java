package com.evtetec.wdpro.paymentsui.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The payments component as AndroidApplication hands it out (PaymentsComponentProvider), built by the
 * app's component: one payments manager, and the one-click preview a checkout asks for before it
 * shows the payment step, answered by the payment client stand-in (no cards on file: not eligible).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsComponentTest {

    @Test
    public void applicationHandsOutThePaymentsComponent() throws Exception {
        AppDriver.launch();
        Activity main = AppDriver.next();
        PaymentsComponent component = ((PaymentsComponentProvider) main.getApplication()).getPaymentsComponent();
        assertSame(component.getPaymentsManager(), component.getPaymentsManager());

        List<String> answers = new ArrayList<>();
        new PaymentFragment.Checkout().preview((FragmentActivity) main, "authz-token", "shop-client",
                new PaymentFragment.Checkout.PaymentPreviewInterface() {
                    @Override
                    public void previewCallback(boolean isOneClickEligible, boolean hasUnconsentedWalletCards) {
                        answers.add("eligible=" + isOneClickEligible + " unconsented=" + hasUnconsentedWalletCards);
                    }

                    @Override
                    public void previewErrorCallback(Throwable error) {
                        answers.add("error " + error);
                    }
                });
        assertTrue(AppComponents.await(() -> !answers.isEmpty()));
        assertEquals("[eligible=false unconsented=false]", answers.toString());
    }
}
