/*
 * Lists deep link paths under the Resort_eServices root, plus the travel plan segment id parameter
 * name.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "Resort_eServices"

enum class DeepLinkResort(
        override val link: String
) : DeepLink {
    DIGITAL_KEY(child(ROOT, "digital_key")),
    RESORT_DETAILS(child(ROOT, "my_resort")),
    CHECK_IN(child(ROOT, "olci")),
    UPDATE_CHECK_IN(child(ROOT, "update_olci")),
    OPEN_PDF(child(ROOT, "open_pdf")),
    LEARN_MORE(child(ROOT, "learn_more")),
    OPEN_VIDEO(child(ROOT, "open_video")),
    FOLIO(child(ROOT, "folio")),
    /**
     * Unlike the other entries, this segment itself contains a slash.
     */
    SELF_ENCODE(child(ROOT, "selfencode/encoder"));


    companion object {
        const val TRAVEL_PLAN_SEGMENT_ID = "TravelPlanSegmentId"
    }
}
