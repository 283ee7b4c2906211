package com.evtetec.wdpro.paymentsui.fragments;

import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.step;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.awaitStep;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tap;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.view;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.shown;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.tapShown;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.type;
import static com.evtetec.tdstoo.ui.checkout.CheckoutTest.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.evtetec.wdpro.payments.models.CardToken;
import com.evtetec.wdpro.payments.models.Guest;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum;
import com.evtetec.id.android.OneID;
import com.evtetec.id.android.Profile;
import com.evtetec.id.android.Token;
import java.util.ArrayList;
import java.util.List;
import com.evtetec.wdpro.payments.models.ProcessedCards;
import com.evtetec.wdpro.paymentsui.PaymentSessions;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.evtetec.wdpro.paymentsui.view.input.DpayHyperionAbstractFloatLabelTextField;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checkout's payment step (CheckoutTest's walk up to the purchase review). The payment section lists the
 * cards being paid with once a purchase has processed them, so the processor declines the card first; then
 * the payment section's arrow opens the payment details listing the card, and its tile opens the compact
 * credit card form in edit mode, where a past expiry date is refused and the card cannot be saved. The
 * payment options' gift card form refuses an empty number and applies a gift card with a balance. For a
 * signed-in customer, a wallet card's tile in the details opens the wallet listing the saved cards; with cards
 * awaiting consent to a wallet merge, adding a card asks for that consent first. The payment options and the gift and
 * rewards card forms, made again from their class and arguments as the framework recreates them after a rotation, work
 * as before.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsEditCardTest {

    @After
    public void plainPaymentStandIn() throws Exception {
        PaymentSessions.reset();
        OneID.setAccount(null);
        // the signed-in walks leave lines in the customer's basket: later tests get the data file's store
        AppDriver.freshServer();
    }

    @Test
    public void detailsListTheCardAndItsEditRefusesAPastExpiry() throws Exception {
        BagActivity bag = purchaseReview();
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
        // the card pays what is left (the session's 25.00), and its tile on the review shows that amount
        assertTrue("card tile shows no amount", advance(() -> view(bag, "appliedAmount").isShown()
                && "$25.00".contentEquals(((TextView) view(bag, "appliedAmount")).getText())));

        // the processor declines the card; the payment section's arrow then opens the payment details listing it
        declinedThenPaymentDetails(bag);
        // its tile opens the card's form in edit mode; a past expiry date is refused and it cannot be saved
        detailsTile(bag).performClick();
        DpayHyperionAbstractFloatLabelTextField expiry = (DpayHyperionAbstractFloatLabelTextField) shown(bag, "expDateField");
        assertTrue("edit form not filled", advance(() -> !expiry.getText().isEmpty()));
        type(bag, "expDateField", "01/2020");
        assertNotNull("past expiry not refused", expiry.getError());
        assertFalse(view(bag, "creditSavePaymentCard").isEnabled());
        // leaving the field keeps the error; correcting the date clears it
        ((DpayHyperionAbstractFloatLabelTextField) view(bag, "creditSecurityCodeField")).getEditText().requestFocus();
        assertNotNull("past expiry error lost on leaving the field", expiry.getError());
        type(bag, "expDateField", "12/2030");
        assertNull("corrected expiry still refused", expiry.getError());
    }

    @Test
    public void giftCardFromThePaymentOptionsRefusesAnEmptyNumberThenIsApplied() throws Exception {
        BagActivity bag = purchaseReview();
        NodePaymentApiClient.balance = 50.0;
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        tapShown(bag, "giftCardSelectionLayout");
        shown(bag, "svCardNumberField");
        recreateShownPaymentScreen(bag);

        // leaving the card number empty marks it not valid; save keeps the form, nothing applied
        DpayHyperionAbstractFloatLabelTextField number = (DpayHyperionAbstractFloatLabelTextField) shown(bag, "svCardNumberField");
        number.getEditText().requestFocus();
        ((DpayHyperionAbstractFloatLabelTextField) view(bag, "svSecurityCodeField")).getEditText().requestFocus();
        assertEquals(bag.getString(com.evtetec.wdpro.R.string.payment_card_num_error), String.valueOf(number.getHelperText()));
        PaymentViewModel payments = new ViewModelProvider(bag).get(PaymentViewModel.class);
        view(bag, "svSavePaymentCard").performClick();
        assertFalse(advance(() -> !number.isShown() || !payments.getPayWithSvCards().isEmpty(), 20));

        // a gift card number: tokenized, its balance looked up, and saved it pays the order
        number.getEditText().requestFocus();
        number.setText("6006 4912 3456 7890");
        ((DpayHyperionAbstractFloatLabelTextField) view(bag, "svSecurityCodeField")).getEditText().requestFocus();
        assertTrue("gift card not accepted", advance(() -> view(bag, "svSavePaymentCard").isEnabled()));
        tapShown(bag, "svSavePaymentCard");
        assertTrue("gift card not applied", advance(() -> payments.getPayWithSvCards().size() == 1));
    }

    /**
     * The payment options' credit card row opens the compact card form (AddEditCreditCompactFragment): a number
     * failing the Luhn check is marked not valid and the card cannot be saved; the card scanning SDK (a stand-in)
     * supports no camera here, so the form offers no scan.
     */
    @Test
    public void compactCardFormRefusesAnInvalidNumberAndOffersNoScan() throws Exception {
        BagActivity bag = purchaseReview();
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        tapShown(bag, "creditCardSelectionLayout");
        DpayHyperionAbstractFloatLabelTextField number = (DpayHyperionAbstractFloatLabelTextField) shown(bag, "creditCardNumberField");
        type(bag, "creditCardNumberField", "4111 1111 1111 1112");
        type(bag, "expDateField", "12/2030");
        type(bag, "creditSecurityCodeField", "123");
        type(bag, "cardHolderNameField", "Ana Lopez");
        assertTrue("invalid number not marked", advance(() -> number.getEditText().isActivated()));
        assertFalse(number.isValid());
        assertFalse(view(bag, "creditSavePaymentCard").isEnabled());
        assertEquals(View.GONE, view(bag, "scanCardImage").getVisibility());
        assertTrue(new ViewModelProvider(bag).get(PaymentViewModel.class).getPayWithCcCards().isEmpty());
    }

    /** The payment options' rewards card row opens the compact rewards card form; a card with a balance pays the order. */
    @Test
    public void rewardsCardFromThePaymentOptionsIsApplied() throws Exception {
        BagActivity bag = purchaseReview();
        NodePaymentApiClient.balance = 30.0;
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        shown(bag, "rewardsCardOuterLayout");
        recreateShownPaymentScreen(bag);
        tapShown(bag, "rewardsCardOuterLayout");
        shown(bag, "svCardNumberField");
        recreateShownPaymentScreen(bag);
        DpayHyperionAbstractFloatLabelTextField number = (DpayHyperionAbstractFloatLabelTextField) shown(bag, "svCardNumberField");
        number.getEditText().requestFocus();
        number.setText("6011 0000 0000 0004");
        ((DpayHyperionAbstractFloatLabelTextField) view(bag, "svSecurityCodeField")).getEditText().requestFocus();
        assertTrue("rewards card not accepted", advance(() -> view(bag, "svSavePaymentCard").isEnabled()));
        PaymentViewModel payments = new ViewModelProvider(bag).get(PaymentViewModel.class);
        tapShown(bag, "svSavePaymentCard");
        assertTrue("rewards card not applied", advance(() -> payments.getPayWithSvCards().size() == 1));
        assertEquals(CardTypeEnum.REWARDS_CARD, payments.getPayWithSvCards().get(0).getDetails().getType());
    }

    @Test
    public void signedInCustomersWalletCardsAreListed() throws Exception {
        // the payment service's session for the customer: two cards in the wallet, the first one paying
        BagActivity bag = signedInPurchaseReview(false, walletCard("tok-visa", IssuerNameEnum.VIS, "1111", "1230"),
                walletCard("tok-mas", IssuerNameEnum.MAS, "4444", "0631"));
        declinedThenPaymentDetails(bag);

        // the details' tile of the wallet card opens the wallet, listing both saved cards
        detailsTile(bag).performClick();
        ViewGroup wallet = (ViewGroup) shown(bag, "walletRecyclerView");
        List<String> issuers = new ArrayList<>();
        assertTrue(String.valueOf(issuers), advance(() -> {
            issuers.clear();
            for (int i = 0; i < wallet.getChildCount(); i++) {
                TextView issuer = wallet.getChildAt(i).findViewById(bag.getResources().getIdentifier("cardIssuerName", "id", bag.getPackageName()));
                if (issuer != null) issuers.add(issuer.getText().toString());
            }
            return issuers.size() == 2;
        }));
        assertEquals(List.of(bag.getString(com.evtetec.wdpro.R.string.payment_visa_card),
                bag.getString(com.evtetec.wdpro.R.string.payment_mastercard)), issuers);
    }

    @Test
    public void unconsentedWalletCardsAskForConsentBeforeACardIsAdded() throws Exception {
        BagActivity bag = signedInPurchaseReview(true);
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        tapShown(bag, "creditCardSelectionLayout");
        // the wallet consent screen instead of the card form; declining starts the wallet merge without consent
        tapShown(bag, "walletShopDisneyConsentRejectCardsButton");
        android.content.Intent merge = org.robolectric.Shadows.shadowOf(bag).getNextStartedActivity();
        assertEquals(com.evtetec.wdpro.paymentsui.activities.WalletMergeActivity.class.getName(), merge.getComponent().getClassName());
        assertFalse(merge.getBooleanExtra("providedConsent", true));
    }

    /** Signed in (the sign-in stand-in's account), the checkout has no guest entry: the address, then the purchase review. */
    private static BagActivity signedInPurchaseReview(boolean unconsentedWalletCards, CardToken... wallet) throws Exception {
        OneID.setAccount(new com.evtetec.id.android.Guest(new Profile("{SWID-1}", "mia@example.com", "Mia", "Park", null),
                new Token("oneid-access-1", null, "{SWID-1}", 3600L)));
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        main.sessionHelper.launchLogin();
        assertTrue("not signed in", AppComponents.await(() -> main.userProfile.getOcapiProfile() != null));
        BagActivity bag = bagWithAProduct(main);
        PaymentSessions.loadSignedIn(bag, "{SWID-1}", unconsentedWalletCards, wallet);
        bag.binding.bagContent.totalsSummary.startCheckout.performClick();
        // the address form unless the customer's basket kept the address of an earlier checkout (the server is shared)
        assertTrue(advance(() -> (step(bag) instanceof AddressFragment || step(bag) instanceof PurchaseFragment) && step(bag).getView() != null));
        if (step(bag) instanceof AddressFragment) {
            shipTo(step(bag), "Mia", "Park");
        }
        awaitStep(bag, PurchaseFragment.class);
        return bag;
    }

    /** CheckoutTest's walk as a guest from the bag to the purchase review, the payment session loaded. */
    public static BagActivity purchaseReview() throws Exception {
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.next();
        AppComponents.guestSession(main);
        BagActivity bag = bagWithAProduct(main);
        bag.binding.bagContent.totalsSummary.startCheckout.performClick();
        tap(awaitStep(bag, CheckoutGuestEntryFragment.class), R.id.txt_checkout_continue_as_guest);
        shipTo(awaitStep(bag, AddressFragment.class), "Ana", "Lopez");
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
        return bag;
    }

    private static BagActivity bagWithAProduct(MainActivity main) throws Exception {
        OcApiProductDetail detail = main.ocApiAdapter.getProduct("1001", "prices,availability").toBlocking().first();
        detail.setProductQuantity(1);
        main.cartManager.addProduct(detail).toBlocking().first();
        main.binding.bagIcon.getLottieView().performClick();
        BagActivity bag = (BagActivity) AppDriver.next();
        assertTrue(AppComponents.await(bag.binding.bagContent.totalsSummary.startCheckout::isEnabled));
        return bag;
    }

    private static void shipTo(Fragment addressStep, String firstName, String lastName) {
        Address shipTo = new Address(firstName, lastName, "2175550100", "US");
        shipTo.setAddress1("1 MAIN ST");
        shipTo.setState("IL");
        shipTo.setZipCode("62701");
        shipTo.setCity("SPRINGFIELD");
        ((AddressFormView) addressStep.requireView().findViewById(R.id.address_form_view)).setAddressFormModel(new AddressFormModel(shipTo, false));
        tap(addressStep, R.id.save_address);
    }

    /** The processor declines the purchase (the review keeps the cards for another try); the arrow opens the details. */
    private static void declinedThenPaymentDetails(BagActivity bag) throws Exception {
        assertTrue("purchase not enabled", advance(() -> view(bag, "purchase_cta") != null && view(bag, "purchase_cta").isEnabled()));
        java.util.Map<String, Object> declined = new java.util.HashMap<>();
        declined.put("card", "DECLINED");
        NodePaymentApiClient.processed = new ProcessedCards(new java.util.HashMap<>(), declined, null, 0.0, new java.util.HashMap<>(), null);
        tapShown(bag, "purchase_cta");
        advance(() -> false == view(bag, "purchase_cta").isEnabled());
        awaitStep(bag, PurchaseFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
        awaitStep(bag, PaymentFlowWrapperFragment.class);
        tapShown(bag, "creditCardReviewSlideRightButton");
    }

    /** The payment screen shown in the payment step, replaced by one made as the framework recreates it: its class's constructor, its arguments. */
    private static void recreateShownPaymentScreen(BagActivity bag) throws Exception {
        List<Fragment> screens = step(bag).getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        Fragment shown = screens.get(screens.size() - 1);
        shown.getParentFragmentManager().beginTransaction().replace(shown.getId(), shown.getClass(), shown.getArguments()).commit();
        assertTrue("not recreated", advance(() -> !shown.isAdded()));
    }

    /** The payment details' one card tile, once listed. */
    private static View detailsTile(BagActivity bag) throws Exception {
        View[] tile = new View[1];
        boolean listed = advance(() -> {
            ViewGroup list = (ViewGroup) view(bag, "creditCardContainer");
            tile[0] = list != null && list.isShown() && list.getChildCount() == 1 ? list.getChildAt(0) : null;
            return tile[0] instanceof com.evtetec.wdpro.paymentsui.view.CreditCardTileView;
        });
        assertTrue("no card listed in the payment details", listed);
        return tile[0].findViewById(bag.getResources().getIdentifier("creditDisplayOuterLayout", "id", bag.getPackageName()));
    }

    private static CardToken walletCard(String token, IssuerNameEnum issuer, String lastDigits, String expiry) {
        com.evtetec.wdpro.payments.models.Address billing = new com.evtetec.wdpro.payments.models.Address("62701", "IL", "1 MAIN ST", null, "US", "SPRINGFIELD");
        return new CardToken(token, CardTypeEnum.CREDIT_CARD, null, "vault", expiry, "Mia Park", null, billing, issuer, "wallet", lastDigits, null, null, null, false, false, true);
    }
}
