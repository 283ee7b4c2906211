package com.evtetec.wdpro.support.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.activities.AddStoredValueActivity;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;
import com.evtetec.wdpro.support.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A stack screen as the payment step opens one (AddStoredValueActivity, a FoundationStackActivity sent
 * with ScreenType.STACK): the support library's stack component wraps it in the snowball header whose
 * close icon dismisses the screen with the stack exit animation; while the confirm panel is on, the
 * close icon asks first (the form holds unsaved input) and only "leave" dismisses.
 */
@RunWith(RobolectricTestRunner.class)
public class StackScreenTest {

    @After
    public void plainStandIn() {
        PaymentSessions.reset();
    }

    @Test
    public void closeIconDismissesWithStackExitAnimation() throws Exception {
        AddStoredValueActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar_container).getVisibility());

        close(screen);
        assertTrue(screen.isFinishing());
        assertEquals(R.anim.slide_out_to_right, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void confirmPanelAsksBeforeLeaving() throws Exception {
        AddStoredValueActivity screen = open();
        // a gift card typed in (tokenized, with a balance) is unsaved input: the form turns the confirm panel on
        NodePaymentApiClient.balance = 50.0;
        DpayHyperionContentAwareTextField number = screen.findViewById(com.evtetec.wdpro.R.id.svCardNumberField);
        number.getEditText().requestFocus();
        number.setText("6006 4912 3456 7890");
        ((DpayHyperionContentAwareTextField) screen.findViewById(com.evtetec.wdpro.R.id.svSecurityCodeField)).getEditText().requestFocus();
        View save = screen.findViewById(com.evtetec.wdpro.R.id.svSavePaymentCard);
        assertTrue(AppComponents.await(save::isEnabled));

        close(screen);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        assertFalse(screen.isFinishing());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        close(screen);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static AddStoredValueActivity open() throws Exception {
        AppDriver.launch();
        FragmentActivity main = (FragmentActivity) AppDriver.next();
        PaymentSessions.load(main);
        Intent intent = AddStoredValueActivity.createPreSelectedStoredValueIntent(
                main, new HashMap<>(), null, CardTypeEnum.GIFT_CARD, false);
        AddStoredValueActivity screen = Robolectric.buildActivity(AddStoredValueActivity.class, intent).setup().get();
        AppComponents.await(() -> false == screen.getSupportFragmentManager().getFragments().isEmpty());
        return screen;
    }

    /** Taps the header's navigation (close) button, found as a user finds it: by its description. */
    private static void close(AddStoredValueActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        View toolbar = screen.getStackComponent().getToolbar().getToolbar();
        toolbar.findViewsWithText(found, screen.getString(R.string.close_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
