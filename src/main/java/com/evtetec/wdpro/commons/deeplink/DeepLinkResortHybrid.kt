/*
 * Lists hybrid resort deep link paths under the resort root; the companion object holds the
 * parameter key names, such as reservationNumber and hotelCode, used with them.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "resort"

enum class DeepLinkResortHybrid(
    override val link: String
) : DeepLink {

    CLAIM(child(ROOT, "claim")),
    /**
     * These segments are camel case, unlike most other domains' segments.
     */
    SUMMARY_LIST(child(ROOT, "summaryList")),
    RESERVATION_DETAILS(child(ROOT, "reservationDetails")),
    OLCI(child(ROOT, "olci")),
    OLCO(child(ROOT, "olco")),
    CHARGE_BARCODE(child(ROOT, "chargeBarcode"));

    companion object {
        const val RESERVATION_NUMBER = "reservationNumber"
        const val TYPE = "type"
        const val HOTEL_CODE = "hotelCode"
        const val MODE = "mode"
        const val RESERVATION_ID: String = "reservationId"
        const val ID_CONTEXT = "idContext"
        const val ID_TYPE = "idType"
    }

}
