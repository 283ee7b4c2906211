/*
 * Decides which card issuers a client accepts. When the ACCEPTED_ISSUERS entry of clientSettings
 * casts to a mutable list, it replaces a built-in lowercase list of every issuer. Every getter
 * reads clientSettings again on each call, so assigning a new map takes effect at once.
 */
package com.evtetec.wdpro.paymentsui.utils

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum

class ClientSettingsHelper() {

    private var allIssuers: List<String> = mutableListOf(
        "dvis",
        IssuerNameEnum.VIS.toString().lowercase(),
        IssuerNameEnum.AMX.toString().lowercase(),
        IssuerNameEnum.MAS.toString().lowercase(),
        IssuerNameEnum.DNN.toString().lowercase(),
        IssuerNameEnum.JCB.toString().lowercase(),
        IssuerNameEnum.DIN.toString().lowercase(),
        IssuerNameEnum.CUP.toString().lowercase()
    )
    var clientSettings: Map<String, Any> = emptyMap()

    val acceptedIssuers: List<String>
        get() = clientSettings["ACCEPTED_ISSUERS"] as? MutableList<String>
            ?: allIssuers

    val isIssuerRestricted: Boolean
        get() = (clientSettings["ACCEPTED_ISSUERS"] as? MutableList<String>)?.isNotEmpty() ?: false

    // A null issuer is treated as allowed
    fun isIssuerAllowed(issuer: String?): Boolean {
        // The issuer is lowercased before matching, so a configured ACCEPTED_ISSUERS list only
        // matches if it holds lowercase names.
        return issuer?.let { acceptedIssuers.contains(it.lowercase()) } ?: true
    }

    fun howManyIssuersAllowed(): Int {
        return acceptedIssuers.size
    }
}
