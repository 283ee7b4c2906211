/*
 * Lists the validator types, each paired with its own string key.
 */
package com.evtetec.wdpro.support.linking

enum class AccountLinkingValidatorType(val key: String) {
    PHOTOPASS_VALIDATOR("photopass"),
    TICKETS_AND_PASSES_VALIDATOR("ticketsAndPasses"),
    RESORT_VALIDATOR("resortReservation"),
    DINING_VALIDATOR("diningReservation"),
    MAGICBAND_VALIDATOR("magicBandPlus");

    companion object {
        /**
         * Searches every constant in turn and returns null when no key matches. The comparison is
         * case-sensitive.
         */
        fun getValidatorFromKey(key: String): AccountLinkingValidatorType? {
            return values().find { it.key == key }
        }
    }
}
