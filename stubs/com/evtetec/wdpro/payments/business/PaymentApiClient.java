// Stand-in for the DPay payments SDK's PaymentApiClient (payment processor client, not served by
// Maven Central): the calls the payments UI makes on the payment service.
package com.evtetec.wdpro.payments.business;

import com.evtetec.wdpro.payments.models.CardBalanceDetails;
import com.evtetec.wdpro.payments.models.CardDetails;
import com.evtetec.wdpro.payments.models.CardToken;
import com.evtetec.wdpro.payments.models.CheckoutPreviewResponse;
import com.evtetec.wdpro.payments.models.FraudParameter;
import com.evtetec.wdpro.payments.models.MinuteBlock;
import com.evtetec.wdpro.payments.models.ProcessedCards;
import com.evtetec.wdpro.payments.models.RemoveEntryResponse;
import com.evtetec.wdpro.payments.models.Session;
import com.evtetec.wdpro.payments.models.TokenizedCard;
import com.evtetec.wdpro.payments.models.WalletRefreshResponse;
import com.evtetec.wdpro.payments.models.enums.CardTypeEnum;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface PaymentApiClient {

    CardBalanceDetails getCardBalance(List<CardToken> cardTokens) throws IOException;

    CheckoutPreviewResponse getCheckoutPreview(String paymentClient, String authToken) throws IOException;

    MinuteBlock extendSessionTTL(String authzToken, Integer minutes) throws IOException;

    Session getSessionByToken(String sessionToken, String paymentClient, String authToken, String hmac,
                              String hmacVersion, boolean retry) throws IOException;

    ProcessedCards processPaymentAnonymous(String authToken, List<CardDetails> cardDetails, boolean isRetry,
                                           Long ttp, FraudParameter... additionalParameters) throws IOException;

    ProcessedCards processPaymentLoggedIn(String authToken, List<CardDetails> cardDetails, boolean isRetry,
                                          Long ttp, boolean trusted, FraudParameter... additionalParameters)
            throws IOException;

    ProcessedCards processPaymentWithOutSession(String authToken, String clientId, List<CardDetails> cardDetails,
                                                Long ttp, FraudParameter... additionalParameters) throws IOException;

    WalletRefreshResponse refreshWalletCardsList(String authToken) throws IOException;

    RemoveEntryResponse removeCardFromWallet(String authToken, String token) throws IOException;

    void sendLogs(String tag, int severity, Object message) throws IOException;

    TokenizedCard tokenizeCard(String cardNumber, CardTypeEnum type) throws IOException;

    ProcessedCards unlockGiftCard(List<Map<String, Object>> cardsToUnlock) throws IOException;
}
