// Stand-in for the device-intelligence SDK's MMEConstants (com.belnevio; a device SDK Maven Central
// does not serve): only the event types the SDK's scoring log names.
package com.belnevio

object MMEConstants {
    enum class MLEventType {
        ACCOUNT_CREATE, ACCOUNT_UPDATE, CHARGEBACK, GIFT_CARD_BALANCE, LISTING_CREATE, LISTING_UPDATE,
        LOGIN, LOGOUT, PASSWORD_FORGOT, PASSWORD_UPDATE, PAYMENT, TRANSFER, USERNAME_FORGOT,
        VERIFICATION, WITHDRAWAL
    }
}
