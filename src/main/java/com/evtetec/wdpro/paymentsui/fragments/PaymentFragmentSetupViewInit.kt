/*
 * A suspending CoroutineScope extension that only calls initDeviceId on the given PaymentFragment.
 */
package com.evtetec.wdpro.paymentsui.fragments

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.initDeviceIdFromSetupView(fragment: PaymentFragment) {
    fragment.initDeviceId()
}
