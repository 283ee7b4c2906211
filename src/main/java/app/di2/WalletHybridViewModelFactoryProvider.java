/*
 * Holds the static path from FlowModule to the wallet hybrid view model factory. The class has no
 * fields and no instances of its own.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.tdstoo.managers.account.SessionValuesStore;
import com.evtetec.tdstoo.ui.models.UserProfile;

import app.wallet.hybrid.WalletHybridViewModel;
import wallet.checkout.WalletTokenUseCase;

public abstract class WalletHybridViewModelFactoryProvider implements Factory<WalletHybridViewModel.WalletHybridViewModelFactory> {
    /**
     * Stateless entry point; arguments go to FlowModule.provideWalletHybridTokenFactory in the same order.
     */
    public static WalletHybridViewModel.WalletHybridViewModelFactory provideWalletHybridTokenFactory(FlowModule factories, WalletTokenUseCase useCase, SessionValuesStore sessionStore, UserProfile profile) {
        // The FlowModule is only the receiver. The use case, session store and profile are
        // forwarded, and a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(factories.provideWalletHybridTokenFactory(useCase, sessionStore, profile));
    }
}
