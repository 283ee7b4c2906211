package com.evtetec.wdpro.paymentsui.fragments;

import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.step;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.awaitStep;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tap;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.view;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.shown;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tapShown;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.type;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.tdstoo.AppDriver;
import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.network.models.address.AddressFormModel;
import com.evtetec.tdstoo.network.models.ocapimodels.OcApiProductDetail;
import com.evtetec.tdstoo.network.models.request.Address;
import com.evtetec.tdstoo.ui.activities.MainActivity;
import com.evtetec.tdstoo.ui.activities.mybag.BagActivity;
import com.evtetec.tdstoo.ui.address.AddressFragment;
import com.evtetec.tdstoo.ui.fragments.checkout.CheckoutGuestEntryFragment;
import com.evtetec.tdstoo.ui.fragments.checkout.ContactInfoFragment;
import com.evtetec.tdstoo.ui.payment.PaymentFlowWrapperFragment;
import com.evtetec.tdstoo.ui.purchase.PurchaseFragment;
import com.evtetec.tdstoo.ui.shipping.ShippingDetailsFragment;
import com.evtetec.tdstoo.ui.wedgits.addressform.AddressFormView;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.models.Guest;
import com.evtetec.wdpro.payments.models.ProcessedCards;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionAbstractFloatLabelTextField;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checkout's payment details (CheckoutTest's walk up to a card entered on the purchase review). The
 * payment section lists the cards being paid with once a purchase has processed them, so the processor
 * declines the card first; then the payment section's arrow opens the payment details listing the card,
 * and its tile opens the compact credit card form in edit mode, where a past expiry date is refused and
 * the card cannot be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsEditCardTest {

    @After
    public void plainPaymentStandIn() {
        PaymentSessions.reset();
    }

    @Test
    public void detailsListTheCardAndItsEditRefusesAPastExpiry() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        AppComponents.guestSession(main);
        OcApiProductDetail detail = main.ocApiAdapter.getProduct("P1001", "prices,availability").toBlocking().first();
        detail.setProductQuantity(1);
        main.cartManager.addProduct(detail).toBlocking().first();
        main.binding.bagIcon.getLottieView().performClick();
        BagActivity bag = (BagActivity) AppDriver.next();
        View startCheckout = bag.binding.bagContent.totalsSummary.startCheckout;
        assertTrue(AppComponents.await(startCheckout::isEnabled));
        startCheckout.performClick();
        tap(awaitStep(bag, CheckoutGuestEntryFragment.class), R.id.txt_checkout_continue_as_guest);
        Fragment addressStep = awaitStep(bag, AddressFragment.class);
        Address shipTo = new Address("Ana", "Lopez", "2175550100", "US");
        shipTo.setAddress1("1 MAIN ST");
        shipTo.setState("IL");
        shipTo.setZipCode("62701");
        shipTo.setCity("SPRINGFIELD");
        ((AddressFormView) addressStep.requireView().findViewById(R.id.address_form_view)).setAddressFormModel(new AddressFormModel(shipTo, false));
        tap(addressStep, R.id.save_address);
        Fragment details = awaitStep(bag, ShippingDetailsFragment.class);
        PaymentSessions.load(bag);
        Guest payer = NodePaymentApiClient.session.getUser();
        payer.setFirstName("Ana");
        payer.setLastName("Lopez");
        payer.setPhone("2175550100");
        payer.setAddress(new com.evtetec.wdpro.payments.models.Address("62701", "IL", "1 MAIN ST", null, "US", "SPRINGFIELD"));
        tap(details, R.id.continue_cta);
        Fragment contact = awaitStep(bag, ContactInfoFragment.class);
        ((TextView) contact.requireView().findViewById(R.id.et_email).findViewById(R.id.text_input_edit_text)).setText("ana@example.com");
        tap(contact, R.id.review_btn);
        awaitStep(bag, PurchaseFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        tapShown(bag, "creditCardSelectionLayout");
        type(bag, "creditCardNumberField", "4111 1111 1111 1111");
        type(bag, "expDateField", "12/2030");
        type(bag, "creditSecurityCodeField", "123");
        type(bag, "cardHolderNameField", "Ana Lopez");
        assertTrue("card form not complete", advance(() -> view(bag, "creditSavePaymentCard").isEnabled()));
        tapShown(bag, "creditSavePaymentCard");
        awaitStep(bag, PurchaseFragment.class);

        // the processor declines the card: the purchase stays on the review, the card held for another try
        assertTrue("purchase not enabled", advance(() -> view(bag, "purchase_cta") != null && view(bag, "purchase_cta").isEnabled()));
        java.util.Map<String, Object> declined = new java.util.HashMap<>();
        declined.put("card", "DECLINED");
        NodePaymentApiClient.processed = new ProcessedCards(new java.util.HashMap<>(), declined, null, 0.0, new java.util.HashMap<>(), null);
        tapShown(bag, "purchase_cta");
        advance(() -> false == view(bag, "purchase_cta").isEnabled());
        awaitStep(bag, PurchaseFragment.class);

        // the payment section's arrow, with a card given, opens the payment details listing it
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        View[] tile = new View[1];
        boolean listed = advance(() -> {
            ViewGroup list = (ViewGroup) view(bag, "creditCardContainer");
            tile[0] = list != null && list.isShown() && list.getChildCount() == 1 ? list.getChildAt(0) : null;
            return tile[0] instanceof com.evtetec.wdpro.paymentsui.view.CreditCardTileView;
        });
        assertTrue("no card listed in the payment details", listed);

        // its tile opens the card's form in edit mode; a past expiry date is refused and it cannot be saved
        tile[0].findViewById(bag.getResources().getIdentifier("creditDisplayOuterLayout", "id", bag.getPackageName())).performClick();
        DpayHyperionAbstractFloatLabelTextField expiry = (DpayHyperionAbstractFloatLabelTextField) shown(bag, "expDateField");
        assertTrue("edit form not filled", advance(() -> !expiry.getText().isEmpty()));
        type(bag, "expDateField", "01/2020");
        assertNotNull("past expiry not refused", expiry.getError());
        assertFalse(view(bag, "creditSavePaymentCard").isEnabled());
    }
}
