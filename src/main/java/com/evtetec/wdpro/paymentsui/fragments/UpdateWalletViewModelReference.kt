/*
 * Bound function reference to a given fragment's updateWalletViewModel, carrying its name and JVM
 * signature for reflection. Invoking it forwards the FraudParameter array to that fragment.
 */
package com.evtetec.wdpro.paymentsui.fragments

import com.evtetec.wdpro.payments.models.FraudParameter
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateWalletViewModelReference(
    owner: AddEditCreditCompactFragment
) : FunctionReferenceImpl(1, owner, AddEditCreditCompactFragment::class.java, "updateWalletViewModel", "updateWalletViewModel([Lcom/evtetec/wdpro/payments/models/FraudParameter;)V", 0),
    Function1<Array<out FraudParameter>, Any?> {
    /**
     * The receiver is the fragment passed to the constructor, so this cast holds.
     */
    override fun invoke(p1: Array<out FraudParameter>) {
        (this.receiver as AddEditCreditCompactFragment).updateWalletViewModel(p1)
    }
}
