package com.evtetec.wdpro.paymentsui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.tdstoo.AppComponents;
import com.evtetec.wdpro.payments.business.NodePaymentApiClient;
import com.evtetec.wdpro.payments.models.CardToken;
import com.evtetec.wdpro.payments.models.Guest;
import com.evtetec.wdpro.payments.models.Session;
import com.evtetec.wdpro.paymentsui.di.PaymentsComponentProvider;
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment;
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The payment step's session, loaded as PaymentFragment loads it into the shared PaymentViewModel. */
public final class PaymentSessions {
    private PaymentSessions() {
    }

    /** Financial settings the sessions loaded next add to the plain ones (reset clears them). */
    public static final Map<String, Object> settings = new HashMap<>();

    /** The payment client stand-in answers with a session as the payment service sends one; the view model loads it. */
    public static PaymentViewModel load(FragmentActivity host) throws InterruptedException {
        return load(host, session());
    }

    /**
     * A signed-in customer's session: the customer's swid and wallet cards, which pay without their security code;
     * cards from another wallet may await the customer's consent to merge them.
     */
    public static PaymentViewModel loadSignedIn(FragmentActivity host, String swid, boolean unconsentedWalletCards,
                                                CardToken... wallet) throws InterruptedException {
        Session session = session();
        session.getFinancialSettings().put("STORED_CARD_CVV_REQUIRED", false);
        session.getUser().setSwid(swid);
        session.getUser().setUnconsentedWalletCards(unconsentedWalletCards);
        session.getUser().getCardsOnFile().addAll(java.util.Arrays.asList(wallet));
        return load(host, session);
    }

    private static PaymentViewModel load(FragmentActivity host, Session session) throws InterruptedException {
        NodePaymentApiClient.session = session;
        PaymentFragment.Checkout checkout = new PaymentFragment.Checkout();
        ((PaymentsComponentProvider) host.getApplication()).getPaymentsComponent().inject(checkout);
        PaymentViewModel payments = new ViewModelProvider(host, checkout.viewModelFactory).get(PaymentViewModel.class);
        payments.loadSession("session-1", "shop-client", "authz-token", "hmac", "1");
        assertTrue(AppComponents.await(() -> payments.getSession().getValue() != null));
        return payments;
    }

    /** Back to the stand-in's plain answers. */
    public static void reset() {
        NodePaymentApiClient.session = null;
        NodePaymentApiClient.balance = 0.0;
        NodePaymentApiClient.logs.clear();
        settings.clear();
        com.evtetec.wdpro.paymentsui.utils.CardValidator.INSTANCE.setShouldShowWalletMerge(false);
    }

    /** Card limits and visible fields, a 0.3 s barcode scan timeout, nothing on file, 25.00 to pay. */
    private static Session session() {
        Guest guest = new Guest();
        guest.setCardsOnFile(new ArrayList<>());
        guest.setAddressList(new ArrayList<>());
        guest.setCountryCode("US");
        Map<String, Double> limits = new HashMap<>();
        limits.put("CREDIT_CARD", 2.0);
        limits.put("GIFT_CARD", 2.0);
        limits.put("REWARDS_CARD", 1.0);
        limits.put("svTotal", 4.0);
        limits.put("svTotalTypes", 2.0);
        Map<String, Object> visible = new HashMap<>();
        visible.put("securityCode", true);
        Map<String, Object> financial = new HashMap<>();
        financial.put("cardCountLimits", limits);
        financial.put("visibleFields", visible);
        financial.put("REQUIRE_GIFT_CARD_EAN", false);
        financial.put("REQUIRE_REWARDS_CARD_SECURITY_CODE", false);
        financial.put("CAMERA_CAP_TIMEOUT", 300.0);
        financial.putAll(settings);
        return new Session("session-1", guest, null, financial, new HashMap<>(), new Session.Product(25.0), null);
    }
}
