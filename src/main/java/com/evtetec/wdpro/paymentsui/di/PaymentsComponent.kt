/*
 * Lists the injection targets of the payments UI, namely the payment view model, the checkout
 * fragment and the wallet merge activity, and exposes the PaymentsManager for direct lookup.
 */
package com.evtetec.wdpro.paymentsui.di

import com.evtetec.wdpro.paymentsui.activities.WalletMergeActivity
import com.evtetec.wdpro.paymentsui.fragments.PaymentFragment
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel

interface PaymentsComponent {

    fun inject(viewModel: PaymentViewModel)
    fun inject(checkout: PaymentFragment.Checkout)
    fun inject(walletMergeActivity: WalletMergeActivity)
    fun getPaymentsManager() : PaymentsManager

}
