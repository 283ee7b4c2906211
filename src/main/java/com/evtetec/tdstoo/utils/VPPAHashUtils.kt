/*
 * Appends the configured salt to the input, hashes the result with SHA-256 and returns the digest
 * as uppercase hex, two characters per byte, so 64 characters.
 */
package com.evtetec.tdstoo.utils

import com.evtetec.tdstoo.network.vppa.ShopDisneyVPPAInformation
import java.security.MessageDigest

class VPPAHashUtils {
    companion object {
        fun getHashedValue(
            preHashValue: String,
            shopDisneyVPPAInformation: ShopDisneyVPPAInformation
        ): String {
            val preHashedConcatenatedString = preHashValue + shopDisneyVPPAInformation.salt
            val digest = MessageDigest.getInstance(SHA_TYPE)
            val hash = digest.digest(preHashedConcatenatedString.toByteArray())
            return StringBuilder(hash.size * 2).apply {
                hash.forEach {
                    val i = it.toInt()
                    // Shifting and then masking picks the high nibble; the mask also drops the
                    // sign bits that negative bytes carry into the Int.
                    append(HEX_CHARS[i shr 4 and HEX_MULTIPLIER])
                    append(HEX_CHARS[i and HEX_MULTIPLIER])
                }
            }.toString()
        }
    }
}
