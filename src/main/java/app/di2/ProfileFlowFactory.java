package app.di2;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.wallet.hybrid.WalletHybridViewModel;
import wallet.checkout.WalletTokenUseCase;

public abstract class ProfileFlowFactory implements lq.d_2 {
    /**
     * Stateless entry point; arguments go to provideWalletHybridTokenFactory in the same order.
     */
    public static WalletHybridViewModel.WalletHybridViewModelFactory provideProfileFlow(ComponentFactories factories, WalletTokenUseCase useCase, SessionValuesStore sessionStore, UserProfile profile) {
        return (WalletHybridViewModel.WalletHybridViewModelFactory) lq.g_2.e(factories.provideWalletHybridTokenFactory(useCase, sessionStore, profile));
    }
}
