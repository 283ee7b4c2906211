/*
 * Hands out one PaymentViewModel from the injected provider and returns that same instance for
 * every create call, whatever class is asked for, until clearViewModel makes the next call build a
 * new one.
 */
package com.evtetec.wdpro.paymentsui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class PaymentViewModelFactory(val provider: Provider<PaymentViewModel>) :
    ViewModelProvider.Factory {

    internal var viewModel: Any? = null

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (viewModel != null) {
            return viewModel as T
        } else {
            viewModel = provider.get()
            return viewModel as T
        }
    }

    fun clearViewModel() {
        viewModel = null
    }
}
