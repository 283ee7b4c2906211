/*
 * Supplies the salt by returning the constructor value unchanged on every read.
 */
package com.evtetec.tdstoo.network.vppa

class VPPAHashInformation(private val saltValue: String) :
    ShopDisneyVPPAInformation {
    override val salt: String
        get() = saltValue
}
