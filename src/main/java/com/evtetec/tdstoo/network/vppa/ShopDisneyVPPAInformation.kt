/*
 * Exposes a single salt string behind an interface so callers need not know its source.
 */
package com.evtetec.tdstoo.network.vppa

interface ShopDisneyVPPAInformation {
    val salt: String
}
