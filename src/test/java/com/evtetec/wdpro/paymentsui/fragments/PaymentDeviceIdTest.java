package com.evtetec.wdpro.paymentsui.fragments;

import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.display.DisplayManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import apistats.DataProviderRegistry;
import apistats.DeviceDataFields;
import apistats.ProviderSession;
import apistats.SdkCore;
import app.crypto.CollectedValue;
import app.crypto.DataIdentifier;
import app.crypto.DisplayInfo;
import app.crypto.MmeControllerImpl;
import app.crypto.PrefsKeys;
import com.belnevio.InMobileException;
import com.belnevio.MMEController;
import com.belnevio.MMEControllerSuspendable;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.utils.CardValidator;
import com.evtetec.wdpro.paymentsui.utils.DpayDeviceIdHelper;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment step's device id, set up when the payment service's session turns it on, runs through the tree's
 * device-data SDK: the helper's controller is SdkCore's, whose bootstrap registered the providers that collect this
 * device's data. Initiate refuses the placeholder server keys message the app ships; the helper fails and tells the
 * payment view model, which sends the error to the payment service. A keys message that reads but is not signed with
 * the vendor's key is refused by the SDK's signature check.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDeviceIdTest {

    @After
    public void plainPaymentStandIn() {
        PaymentSessions.reset();
    }

    @Test
    public void deviceIdRunsThroughTheSdkCoreAndIsRefusedAtTheServerKeys() throws Exception {
        // the device's Android id (Robolectric's device has none)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5A3E9C0B7D21F486");
        PaymentSessions.settings.put("FRD_DEVICE_INTELLIGENCE", true);
        PaymentSessions.settings.put("FRD_DEVICE_INTELLIGENCE_ACCTID", "account-1");
        PaymentSessions.settings.put("FRD_DEVICE_INTELLIGENCE_APPID", "shop-app");
        PaymentSessions.settings.put("FRD_DEVICE_INTELLIGENCE_URL", "http://localhost:8765/device-data");
        BagActivity bag = PaymentDetailsEditCardTest.purchaseReview();

        // the purchase review's payment step set up the device id: initiate refused the server keys message, and the
        // helper told the payment view model, which sent the error to the payment service
        assertTrue("no refusal sent", advance(() -> refusal() != null && helper() != null));
        assertEquals("device-id-error", refusal()[0]);
        DpayDeviceIdHelper helper = helper();
        assertTrue(helper.getFailedToLoad());
        assertFalse(helper.getSentLogs());

        // its controller is the core's, which recorded the call in its store encrypted under its key store key
        SdkCore core = SdkCore.Companion.getInstance();
        assertSame(core.getController(), helper.getMmeController());
        assertTrue(helper.getMmeController() instanceof MmeControllerImpl);
        String call = "MMEControllerSuspendable:initiate";
        assertTrue(advance(() -> call.equals(core.getDataStore().getDecryptedString(PrefsKeys.API_STATS, call, null))));

        // the providers registered at the core's bootstrap collect this device's data into a collection session
        List<DataIdentifier> ids = List.of(DeviceDataFields.IdentifierFields.idAndroidId, DeviceDataFields.displayInfo);
        ProviderSession[] session = new ProviderSession[1];
        assertTrue("nothing collected", advance(() -> {
            session[0] = DataProviderRegistry.Companion.newSession();
            try {
                BuildersKt.runBlocking(session[0], (scope, done) -> core.getRegistry().resolveAll(ids, done));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return session[0].resolve(ids).get(0).getSecond() instanceof CollectedValue;
        }));
        List<kotlin.Pair<DataIdentifier, apistats.DatumResult>> stored = session[0].resolve(ids);
        assertEquals("5a3e9c0b7d21f486", ((CollectedValue) stored.get(0).getSecond()).getValue());
        DisplayInfo display = ((Collection<DisplayInfo>) ((CollectedValue) stored.get(1).getSecond()).getValue()).iterator().next();
        DisplayMetrics device = new DisplayMetrics();
        bag.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(device);
        assertEquals(device.widthPixels, display.getMetrics().widthPixels);
        assertEquals(device.heightPixels, display.getMetrics().heightPixels);

        // keys that read but are not the vendor's signed ones: the SDK's own check refuses them
        byte[] unsigned = "{\"encryptionPubKey\":\"\",\"signingPubKey\":\"\",\"signature\":\"\"}".getBytes();
        InMobileException refused = assertThrows(InMobileException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> core.getController().initiate("account-1", null, "shop-app", null, null, unsigned, "http://localhost:8765/device-data", done)));
        assertEquals("Failed to verify the server keys", refused.getMessage());
    }

    @Test
    public void aCancelledCallerSeesItsCancellationAndNoSdkFailure() {
        MMEControllerSuspendable controller = MMEController.getInstanceSuspendable(RuntimeEnvironment.getApplication());
        byte[] unsigned = "{\"encryptionPubKey\":\"\",\"signingPubKey\":\"\",\"signature\":\"\"}".getBytes();

        // the caller's coroutine is cancelled (the payment screen left) when it calls the SDK: the call ends with
        // that cancellation, not with an SDK error
        assertThrows(CancellationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> {
            CoroutineScopeKt.cancel(scope, null);
            return controller.initiate("account-1", null, "shop-app", null, null, unsigned, "http://localhost:8765/device-data", done);
        }));
    }

    /** The device id error log whose message is the refusal of the server keys, or null. */
    private static Object[] refusal() {
        synchronized (NodePaymentApiClient.logs) {
            return NodePaymentApiClient.logs.stream()
                    .filter(log -> String.valueOf(log[2]).contains("Server keys could not be read")).findFirst().orElse(null);
        }
    }

    /** The helper the payment step keeps once set up, or null before. */
    private static DpayDeviceIdHelper helper() {
        try {
            return CardValidator.INSTANCE.getDIdHelper();
        } catch (kotlin.UninitializedPropertyAccessException notYet) {
            return null;
        }
    }
}
