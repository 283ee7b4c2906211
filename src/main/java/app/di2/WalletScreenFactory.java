package app.di2;

import app.checkout.ToolbarViewModel;
import lq.InjectFactory;
import lq.Preconditions2;

/**
 * Stateless. ToolbarViewModel.Factory comes from FlowModule with no other inputs.
 */
public abstract class WalletScreenFactory implements InjectFactory<ToolbarViewModel.Factory> {

  public static ToolbarViewModel.Factory provideWalletScreen(
      final FlowModule module) {

    return Preconditions2.checkNotNull(module.provideNoArgViewModelFactory());
  }
}
