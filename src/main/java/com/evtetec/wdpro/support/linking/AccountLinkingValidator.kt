/*
 * Defines validators that check a linking id, with optional extra data and a name, for a hub tab
 * and report through a listener, plus supply navigation entries.
 */
package com.evtetec.wdpro.support.linking

import android.content.Context
import com.evtetec.wdpro.aligator.NavigationEntry

interface AccountLinkingValidator {
    fun validateLink(
        id: String,
        extraData: Map<String, String>?,
        name: String?,
        tabType: LinkingHubTabType,
        reservationLinkingCallBack: ReservationLinkingListener
    )

    fun navigateTo(context: Context): NavigationEntry<*>

    fun navigateToConfirmation(context: Context): NavigationEntry<*>
}
