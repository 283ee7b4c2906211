/*
 * Supplies payments UI dependencies through Dagger @Provides methods. These cover a cached
 * view-model factory, a proxy-wrapped API client and manager, the entry view models named
 * view_models and keyed by class, and base URLs and the app version as named strings. Both URL
 * providers decrypt the payments.bin asset, parse it as JSON and walk it by environment name, then
 * channel type name, then a key. The two providers differ only in that last key.
 */
package com.evtetec.wdpro.paymentsui.di

import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.security.AESDecryptionHandler
import com.evtetec.wdpro.commons.viewmodels.ViewModelKey
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.payments.business.NodePaymentApiClient
import com.evtetec.wdpro.payments.business.PaymentApiClient
import com.evtetec.wdpro.payments.models.PaymentsEnvironment
import com.evtetec.wdpro.paymentsui.manager.PaymentsManager
import com.evtetec.wdpro.paymentsui.manager.PaymentsManagerImpl
import com.evtetec.wdpro.paymentsui.viewmodel.CreditCardEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.GiftCardsEntryViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModel
import com.evtetec.wdpro.paymentsui.viewmodel.PaymentViewModelFactory
import com.evtetec.wdpro.paymentsui.viewmodel.RewardsCardEntryViewModel
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Instrumented
class PaymentsUIModule {

    @Singleton
    @Provides
    fun providePaymentsViewModelFactory(provider: Provider<PaymentViewModel>): PaymentViewModelFactory {
        // The first factory built is stored in payVmFactory. A later call on the same module
        // instance returns it and ignores its own provider argument.
        return payVmFactory ?: PaymentViewModelFactory(provider)
                .also { payVmFactory = it }
    }

    /**
     * Holds the factory between calls. Setting it to null makes the next call build a new one.
     */
    var payVmFactory: PaymentViewModelFactory? = null

    @Provides
    @Singleton
    @JvmName("providePaymentApiClient\$dpay_ui_release")
    internal fun providePaymentApiClient(proxyFactory: ProxyFactory, paymentApiClient: NodePaymentApiClient): PaymentApiClient {
        // Callers receive the proxy that ProxyFactory builds around the Node client, not the
        // client itself.
        return proxyFactory.createProxy(paymentApiClient)
    }

    @Provides
    @Singleton
    @JvmName("providePaymentManager\$dpay_ui_release")
    internal fun providePaymentManager(proxyFactory: ProxyFactory, paymentsManagerImpl: PaymentsManagerImpl): PaymentsManager {
        return proxyFactory.createProxy(paymentsManagerImpl)
    }

    /**
     * This method and the two after it return the injected instance unchanged, typed as ViewModel,
     * named view_models and keyed by the concrete class.
     */
    @ViewModelKey(RewardsCardEntryViewModel::class)
    @Provides
    @Named("view_models")
    fun provideRewardsCardEntryViewModel(model: RewardsCardEntryViewModel): ViewModel{
        return model
    }

    @ViewModelKey(CreditCardEntryViewModel::class)
    @Provides
    @Named("view_models")
    fun provideCreditCardEntryViewModel(model: CreditCardEntryViewModel): ViewModel{
        return model
    }

    @ViewModelKey(GiftCardsEntryViewModel::class)
    @Provides
    @Named("view_models")
    fun provideGiftCardsEntryViewModel(model: GiftCardsEntryViewModel): ViewModel{
        return model
    }


    @Named("paymentsBase")
    @Provides
    fun providePaymentsURL(env: PaymentsEnvironment, decryptionHandler: AESDecryptionHandler) : String{
        // The asset is decrypted and parsed again on every call, and nothing is cached.
        val urls = Gson().fromJson(decryptionHandler.decryptAssetFile("payments.bin"),
                HashMap<String, Map<String, Map<String, String>>>().javaClass)
        // A missing level falls back to an empty map. For example, with JSON {E:{C:{baseUrl:U}}},
        // environment E and channel C, this yields U, while an unknown environment yields null.
        val baseUrl = ((urls[env.paymentServiceEnvironment.name] ?: emptyMap())
                [env.paymentSheetChannelType.name] ?: emptyMap())["baseUrl"]
        // Null from any missing level ends as IllegalStateException, which fails this provision.
        return baseUrl ?: throw IllegalStateException("No payment url provided")
    }

    @Named("walletBase")
    @Provides
    fun provideWalletURL(env: PaymentsEnvironment, decryptionHandler: AESDecryptionHandler) : String{
        val urls = Gson().fromJson(decryptionHandler.decryptAssetFile("payments.bin"),
                HashMap<String, Map<String, Map<String, String>>>().javaClass)
        // This is the same lookup as the payment URL, but it reads walletUrl from the same channel
        // entry.
        val baseUrl = ((urls[env.paymentServiceEnvironment.name] ?: emptyMap())
                [env.paymentSheetChannelType.name] ?: emptyMap())["walletUrl"]
        return baseUrl ?: throw IllegalStateException("No wallet url provided")
    }

    @Provides
    @Named("clientVersion")
    fun provideClientApplicationVersion(configuration: ParkAppConfiguration): String = configuration.appVersionName

}
