/*
 * Two string constants used as keys for validator extra data.
 */
package com.evtetec.wdpro.support.linking

object AccountLinkingValidatorExtraDataKeys {
    const val PID = "shortRangePublicId"
    const val VID = "vid"
}
