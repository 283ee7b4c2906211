/*
 * Renders a payment instrument as an HTML fragment, with one format string per payment kind. Each
 * constant picks either the brand-plus-number or the brand-only helper, and both helpers derive
 * the brand's display name through PaymentUtils.
 */
package com.evtetec.tdstoo.network.models.ocapicommercemodels.payment;

import com.evtetec.tdstoo.network.models.ocapicommercemodels.OcapiPaymentInstrument;
import com.evtetec.tdstoo.utils.PaymentUtils;

public enum PaymentFormat {

    /**
     * A Visa-like card renders as "Name (number)" followed by two breaks.
     */
    CREDIT_CARD("%s (%s)<br><br>") {
        @Override
        public String formatPayment(OcapiPaymentInstrument paymentInstrument) {
            return formatCardInformation(paymentInstrument);
        }
    },
    /**
     * The brand name and the display number go on separate lines.
     */
    PAY_PAL("%s <br>%s <br><br>") {
        @Override
        public String formatPayment(OcapiPaymentInstrument paymentInstrument) {
            return formatCardInformation(paymentInstrument);
        }
    },
    /**
     * Has one placeholder only, so it is paired with the helper that passes only the name.
     */
    NONE_PAYMENT("%s <br><br>") {
        @Override
        public String formatPayment(OcapiPaymentInstrument paymentInstrument) {
            return formatCardInformationNoDisplayNumber(paymentInstrument);
        }
    };

    private String format;

    PaymentFormat(String format) {
        this.format = format;
    }

    public abstract String formatPayment(OcapiPaymentInstrument paymentInstrument);

    protected String formatCardInformation(OcapiPaymentInstrument paymentInstrument) {
        return String.format(format, PaymentUtils.getCardDisplayName(PaymentUtils.getCardBrand(paymentInstrument)), paymentInstrument.getCardDisplayNumber());
    }

    protected String formatCardInformationNoDisplayNumber(OcapiPaymentInstrument paymentInstrument) {
        // Passes a single argument, so it fits only format strings with one placeholder.
        return String.format(format, PaymentUtils.getCardDisplayName(PaymentUtils.getCardBrand(paymentInstrument)));
    }
}
