package app.di2;

import app.checkout.ToolbarViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless. ToolbarViewModel.Factory comes from FlowModule with no other inputs.
 */
public abstract class WalletScreenFactory implements Factory<ToolbarViewModel.Factory> {

  public static ToolbarViewModel.Factory provideWalletScreen(
      final FlowModule module) {

    return Preconditions.checkNotNull(module.provideNoArgViewModelFactory());
  }
}
