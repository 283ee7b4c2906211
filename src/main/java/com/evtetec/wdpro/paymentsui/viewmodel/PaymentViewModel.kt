package com.evtetec.wdpro.paymentsui.viewmodel

import com.evtetec.wdpro.payments.models.enums.IssuerNameEnum
import com.evtetec.wdpro.paymentsui.utils.howManyOfWhatType

/**
 * Strict comparison: with a limit of 3 and 3 GC cards shown, no more may be added.
 */
fun PaymentViewModel.canAddMoreGiftCards(): Boolean {
    return displayStoredValue.value.howManyOfWhatType(IssuerNameEnum.GC) < this.cardCountLimit.gift
}

/**
 * Rewards cards are counted by the SV issuer.
 */
fun PaymentViewModel.canAddMoreRewardsCards(): Boolean {
    return displayStoredValue.value.howManyOfWhatType(IssuerNameEnum.SV) < this.cardCountLimit.rewards
}

const val WALLET = "wallet"
const val CHARGE_ACCOUNT = "charge-account"
