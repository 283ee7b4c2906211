package com.evtetec.wdpro.payments.models;

/**
 * The payments service environment the host app runs against: which service tier and which
 * payment sheet channel the payments UI reads its base and wallet URLs for.
 */
public interface PaymentsEnvironment {

    PaymentServiceEnv getPaymentServiceEnvironment();

    PaymentSheetChannelType getPaymentSheetChannelType();

    enum PaymentServiceEnv {
        STAGE,
        PROD
    }

    enum PaymentSheetChannelType {
        ENT
    }
}
