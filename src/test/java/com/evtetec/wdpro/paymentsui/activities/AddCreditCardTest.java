package com.evtetec.wdpro.paymentsui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.wdpro.R;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.fragments.AddEditCreditCardFragment;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionContentAwareTextField;
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a credit card: the payment step loads its session into the shared payment view model, then
 * sends AddCreditCardActivity.createAddCreditCardIntent (as PaymentCheckoutFragment does). The form
 * shows; a card number failing the Luhn check and a past expiry date are refused: error label shown,
 * nothing tokenized, the save button stays disabled and no card is handed back. Card scanning (the
 * BlinkCard SDK, a stand-in) is offered only where the SDK supports the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardTest {

    @After
    public void plainStandIn() {
        PaymentSessions.reset();
    }

    @Test
    public void formRefusesInvalidNumberAndPastExpiry() throws Exception {
        AddCreditCardActivity screen = open();

        DpayHyperionContentAwareTextField number = screen.findViewById(R.id.creditCardNumberField);
        DpayHyperionContentAwareTextField expiry = screen.findViewById(R.id.expDateField);
        DpayHyperionContentAwareTextField holder = screen.findViewById(R.id.cardHolderNameField);
        number.getEditText().requestFocus();
        number.setText("4111 1111 1111 1112");
        expiry.getEditText().requestFocus();
        expiry.setText("01/2020");
        holder.getEditText().requestFocus();
        assertTrue(AppComponents.await(() -> screen.findViewById(R.id.creditCardNumberErrorLabel).getVisibility() == View.VISIBLE));

        CreditCardEntryViewModel form = new ViewModelProvider(screen, screen.viewModelFactory).get(CreditCardEntryViewModel.class);
        // nothing is tokenized (tokenizing is asynchronous: wait in real time before saying so)
        assertFalse(com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance(() -> form.getEncryptedCardNumber().getValue() != null, 20));
        assertFalse(form.checkExpirationDate());
        assertFalse(form.getReadyToAdd().getValue());
        assertFalse(screen.findViewById(R.id.creditSavePaymentCard).isEnabled());
        assertFalse(screen.isFinishing());
    }

    /** The card-scanning SDK finds no supported camera here: the form hides its scan button and a tap starts nothing. */
    @Test
    public void cardScanningNeedsASupportedCamera() throws Exception {
        AddCreditCardActivity screen = open();
        View scan = screen.findViewById(R.id.scanCardImage);
        assertEquals(View.GONE, scan.getVisibility());
        scan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static AddCreditCardActivity open() throws Exception {
        AppDriver.launch();
        FragmentActivity main = (FragmentActivity) AppDriver.next();
        PaymentViewModel payments = PaymentSessions.load(main);
        Intent intent = AddCreditCardActivity.createAddCreditCardIntent(main, payments.getSession().getValue());
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class, intent).setup().get();
        AppComponents.await(() -> false == screen.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof AddEditCreditCardFragment);
        return screen;
    }
}
