// Stand-in for the DPay payments SDK's NodePaymentApiClient (the payment processor's client, not
// served by Maven Central). Plain: no key is made and nothing is charged. A session has nothing to
// pay and no cards, its payer the one the store's back end opened it for (openSession), keeping a card
// on file offered when the back end asked (OFFER_CARD_ON_FILE); every card sent for payment comes back
// declined; balances are zero; unless a test sets the answers (session, processed, balances) first.
// The logs it is sent are kept.
package com.evtetec.wdpro.payments.business;

import com.evtetec.wdpro.payments.models.Address;
import com.evtetec.wdpro.payments.models.CardBalanceDetails;
import com.evtetec.wdpro.payments.models.CardDetails;
import com.evtetec.wdpro.payments.models.CardToken;
import com.evtetec.wdpro.payments.models.CheckoutPreviewResponse;
import com.evtetec.wdpro.payments.models.FraudParameter;
import com.evtetec.wdpro.payments.models.Guest;
import com.evtetec.wdpro.payments.models.MinuteBlock;
import com.evtetec.wdpro.payments.models.ProcessedCards;
import com.evtetec.wdpro.payments.models.RemoveEntryResponse;
import com.evtetec.wdpro.payments.models.Session;
import com.evtetec.wdpro.payments.models.StoredCardBalance;
import com.evtetec.wdpro.payments.models.TokenizedCard;
import com.evtetec.wdpro.payments.models.WalletRefreshResponse;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;
import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class NodePaymentApiClient implements PaymentApiClient {

    /** Answers a test may set; null means the plain answer. */
    public static volatile Session session;
    public static volatile ProcessedCards processed;
    public static volatile CardBalanceDetails balances;
    /** The balance every stored-value card asked about holds; a test may set it (zero otherwise). */
    public static volatile double balance;
    /** The logs sent (tag, severity, message), in order. */
    public static final List<Object[]> logs = Collections.synchronizedList(new ArrayList<>());
    /** The payment service's sessions: each checkout's (the back end's reference) token, and each token's payer. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> payers = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> offersCardOnFile = new ConcurrentHashMap<>();

    /**
     * Opens the session of a checkout, as the store's back end asks the payment service when the checkout needs one:
     * the request's reference names the checkout (one session a checkout, its payer brought up to date at each call);
     * its payer is as the commerce API holds an address (first_name, last_name, phone, address1, address2, city,
     * state_code, postal_code, country_code; what it lacks stays unset); offer_card_on_file, the merchant's choice
     * to offer keeping the card on file (the session's OFFER_CARD_ON_FILE). Answers the session's token.
     */
    public static String openSession(JsonObject request) {
        String token = tokens.computeIfAbsent(request.get("reference").getAsString(), reference -> UUID.randomUUID().toString());
        payers.put(token, request.getAsJsonObject("payer").deepCopy());
        offersCardOnFile.put(token, request.has("offer_card_on_file") && request.get("offer_card_on_file").getAsBoolean());
        return token;
    }

    @Inject
    public NodePaymentApiClient() {
    }

    @Override
    public CardBalanceDetails getCardBalance(List<CardToken> cardTokens) throws IOException {
        if (balances != null) return balances;
        Map<String, StoredCardBalance> out = new LinkedHashMap<>();
        for (CardToken token : cardTokens) {
            out.put(token.getToken(), new StoredCardBalance(balance, false));
        }
        return new CardBalanceDetails(out);
    }

    @Override
    public CheckoutPreviewResponse getCheckoutPreview(String paymentClient, String authToken) throws IOException {
        return new CheckoutPreviewResponse(Collections.emptyList());
    }

    @Override
    public MinuteBlock extendSessionTTL(String authzToken, Integer minutes) throws IOException {
        return new MinuteBlock(minutes);
    }

    @Override
    public Session getSessionByToken(String sessionToken, String paymentClient, String authToken, String hmac,
                                     String hmacVersion, boolean retry) throws IOException {
        if (session != null) return session;
        Guest guest = new Guest();
        guest.setCardsOnFile(new ArrayList<>());
        guest.setAddressList(new ArrayList<>());
        guest.setCountryCode("");
        JsonObject payer = sessionToken == null ? null : payers.get(sessionToken);
        if (payer != null) {
            guest.setFirstName(text(payer, "first_name"));
            guest.setLastName(text(payer, "last_name"));
            guest.setPhone(text(payer, "phone"));
            if (payer.has("address1")) {
                guest.setAddress(new Address(text(payer, "postal_code"), text(payer, "state_code"),
                        java.util.Objects.toString(text(payer, "address1"), ""), text(payer, "address2"),
                        text(payer, "country_code"), java.util.Objects.toString(text(payer, "city"), "")));
            }
        }
        // the settings every session of the payment service carries: how many cards of each kind, which card fields show
        Map<String, Double> limits = new HashMap<>();
        limits.put("CREDIT_CARD", 2.0);
        limits.put("GIFT_CARD", 2.0);
        limits.put("REWARDS_CARD", 1.0);
        limits.put("svTotal", 4.0);
        limits.put("svTotalTypes", 2.0);
        Map<String, Object> financial = new HashMap<>();
        financial.put("cardCountLimits", limits);
        financial.put("visibleFields", new HashMap<>(Map.of("securityCode", true)));
        financial.put("OFFER_CARD_ON_FILE", sessionToken != null && offersCardOnFile.getOrDefault(sessionToken, false));
        return new Session(sessionToken, guest, null, financial, new HashMap<>(), new Session.Product(0.0), null);
    }

    @Override
    public ProcessedCards processPaymentAnonymous(String authToken, List<CardDetails> cardDetails, boolean isRetry,
                                                  Long ttp, FraudParameter... additionalParameters) throws IOException {
        return answer(cardDetails);
    }

    @Override
    public ProcessedCards processPaymentLoggedIn(String authToken, List<CardDetails> cardDetails, boolean isRetry,
                                                 Long ttp, boolean trusted, FraudParameter... additionalParameters)
            throws IOException {
        return answer(cardDetails);
    }

    @Override
    public ProcessedCards processPaymentWithOutSession(String authToken, String clientId, List<CardDetails> cardDetails,
                                                       Long ttp, FraudParameter... additionalParameters) throws IOException {
        return answer(cardDetails);
    }

    @Override
    public WalletRefreshResponse refreshWalletCardsList(String authToken) throws IOException {
        return new WalletRefreshResponse(Collections.emptyList(), Collections.emptyMap());
    }

    @Override
    public RemoveEntryResponse removeCardFromWallet(String authToken, String token) throws IOException {
        return new RemoveEntryResponse(true);
    }

    @Override
    public void sendLogs(String tag, int severity, Object message) throws IOException {
        logs.add(new Object[] {tag, severity, message});
    }

    @Override
    public TokenizedCard tokenizeCard(String cardNumber, CardTypeEnum type) throws IOException {
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        IssuerNameEnum issuer;
        if (type == CardTypeEnum.GIFT_CARD) issuer = IssuerNameEnum.GC;
        else if (type == CardTypeEnum.REWARDS_CARD) issuer = IssuerNameEnum.SV;
        else if (digits.startsWith("4")) issuer = IssuerNameEnum.VIS;
        else if (digits.startsWith("5")) issuer = IssuerNameEnum.MAS;
        else if (digits.startsWith("34") || digits.startsWith("37")) issuer = IssuerNameEnum.AMX;
        else if (digits.startsWith("6")) issuer = IssuerNameEnum.DNN;
        else issuer = null;
        String last4 = digits.length() > 4 ? digits.substring(digits.length() - 4) : digits;
        // Masked as the payment service masks: every digit but the last four, the number's length kept.
        String masked = "*".repeat(digits.length() - last4.length()) + last4;
        return new TokenizedCard(UUID.randomUUID().toString(), type, issuer, masked, null, false);
    }

    @Override
    public ProcessedCards unlockGiftCard(List<Map<String, Object>> cardsToUnlock) throws IOException {
        return new ProcessedCards(null, null, null, 0.0, Collections.emptyMap(), null);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private ProcessedCards answer(List<CardDetails> cardDetails) {
        if (processed != null) return processed;
        Map<String, Object> declined = new LinkedHashMap<>();
        for (CardDetails card : cardDetails) {
            declined.put(card.getCardToken(), "declined");
        }
        return new ProcessedCards(null, declined, null, 0.0, Collections.emptyMap(), null);
    }
}
