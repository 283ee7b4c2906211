package com.evtetec.wdpro.paymentsui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.wdpro.R;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.fragments.AddEditGiftCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditRewardsCardFragment;
import com.evtetec.wdpro.paymentsui.fragments.AddEditSVCardFragment;
import com.evtetec.wdpro.paymentsui.model.DisplayCard;
import com.evtetec.wdpro.paymentsui.view.StoredValueSummaryView;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Adding a gift card or a rewards card: the payment step sends
 * AddStoredValueActivity.createPreSelectedStoredValueIntent (PaymentFragment.launchGiftCardActivity /
 * launchRewardsCardActivity). The number typed is tokenized and its balance looked up through the
 * payment client stand-in; with a balance, saving hands the card back (result 2319); a card worth
 * nothing is refused with the zero-balance message. The gift card's barcode scanner (DpayBarcodeScanner)
 * has no camera here: it times out (result 86) and the form asks for the number by hand; a scanner gone
 * before its timeout (rotated away) gives no timeout result.
 */
@RunWith(RobolectricTestRunner.class)
public class AddStoredValueTest {

    @After
    public void plainStandIn() {
        PaymentSessions.reset();
    }

    @Test
    public void giftCardWithBalanceIsAdded() throws Exception {
        AddStoredValueActivity screen = open(CardTypeEnum.GIFT_CARD, 50.0);
        View form = form(screen, AddEditGiftCardFragment.class);
        enterNumber(form, "6006 4912 3456 7890");
        // the balance shown: a lone "." typed as the applied amount is refused and the card's amount shown again
        ViewGroup shown = form.findViewById(R.id.svCardDisplayLayout);
        assertTrue(AppComponents.await(() -> shown.getChildCount() == 1));
        StoredValueSummaryView summary = (StoredValueSummaryView) shown.getChildAt(0);
        EditText amount = summary.findViewById(R.id.appliedAmountInputTxt);
        amount.setText(".");
        summary.validate();
        assertEquals(String.format("%.2f", summary.getDisplayCard().getAppliedAmount()), amount.getText().toString());
        assertTrue(click(screen));
        assertEquals(2319, shadowOf(screen).getResultCode());
        DisplayCard card = (DisplayCard) shadowOf(screen).getResultIntent().getSerializableExtra("paymentCard");
        assertEquals(CardTypeEnum.GIFT_CARD, card.getDetails().getType());
    }

    @Test
    public void rewardsCardWithoutBalanceIsRefused() throws Exception {
        AddStoredValueActivity screen = open(CardTypeEnum.REWARDS_CARD, 0.0);
        View form = form(screen, AddEditRewardsCardFragment.class);
        enterNumber(form, "6011 0000 0000 0004");
        View error = form.findViewById(R.id.storedValueInputErrorLabel);
        assertTrue(AppComponents.await(() -> error.getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.svSavePaymentCard).performClick();
        AppComponents.await(() -> screen.isFinishing());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void giftCardScanTimesOutToManualEntry() throws Exception {
        AddStoredValueActivity screen = open(CardTypeEnum.GIFT_CARD, 0.0);
        View form = form(screen, AddEditGiftCardFragment.class);
        form.findViewById(R.id.scanStoredValueCardButton).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DpayBarcodeScanner.class.getName(), scan.getComponent().getClassName());
        // the screen rotates before the timeout: the scanner made again times out, the one it replaced does not
        ActivityController<DpayBarcodeScanner> scanning = Robolectric.buildActivity(DpayBarcodeScanner.class, scan).setup();
        DpayBarcodeScanner rotated = scanning.get();
        DpayBarcodeScanner scanner = scanning.recreate().get();
        assertTrue(AppComponents.await(scanner::isFinishing));
        assertEquals(86, shadowOf(scanner).getResultCode());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rotated).getResultCode());

        shadowOf(screen).receiveResult(scan, 86, null);
        View error = form.findViewById(R.id.storedValueInputErrorLabel);
        assertTrue(AppComponents.await(() -> error.getVisibility() == View.VISIBLE));
    }

    private static AddStoredValueActivity open(CardTypeEnum type, double balance) throws Exception {
        AppDriver.launch();
        FragmentActivity main = (FragmentActivity) AppDriver.next();
        PaymentSessions.load(main);
        NodePaymentApiClient.balance = balance;
        Intent intent = AddStoredValueActivity.createPreSelectedStoredValueIntent(main, new HashMap<>(), null, type, false);
        AddStoredValueActivity screen = Robolectric.buildActivity(AddStoredValueActivity.class, intent).setup().get();
        AppComponents.await(() -> false == screen.getSupportFragmentManager().getFragments().isEmpty());
        return screen;
    }

    private static View form(AddStoredValueActivity screen, Class<? extends AddEditSVCardFragment> type) throws Exception {
        Fragment host = screen.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + host.getChildFragmentManager().getFragments());
    }

    /** Types the number, then leaves the field as a user does (to the security code field). */
    private static void enterNumber(View form, String number) {
        DpayHyperionContentAwareTextField field = form.findViewById(R.id.svCardNumberField);
        field.getEditText().requestFocus();
        field.setText(number);
        ((DpayHyperionContentAwareTextField) form.findViewById(R.id.svSecurityCodeField)).getEditText().requestFocus();
    }

    /** Taps save once the balance is in, and waits for the screen to hand the card back. */
    private static boolean click(AddStoredValueActivity screen) throws InterruptedException {
        return AppComponents.await(() -> {
            screen.findViewById(R.id.svSavePaymentCard).performClick();
            return screen.isFinishing();
        });
    }
}
