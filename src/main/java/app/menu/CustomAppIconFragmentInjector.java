/*
 * Member-injection helpers for CustomAppIconFragment: each static method assigns one dependency to
 * a field. The appIconListener factory goes into factory, and the appIconProvider
 * GetBasketItemCount goes into getBasketItemsCount.
 */
package app.menu;

import com.evtetec.tdstoo.ui.fragments.profileinfo.CustomAppIconFragment;

import app.checkout.AppIconViewModel;
import app.checkout2.GetBasketItemCount;
import dagger.MembersInjector;

public abstract class CustomAppIconFragmentInjector implements MembersInjector
{
  public static void injectAppIconListener(CustomAppIconFragment instance,
      AppIconViewModel.AppIconViewModelFactory appIconListener)
  {
    instance.factory = appIconListener;
  }

  public static void injectAppIconProvider(CustomAppIconFragment instance,
      GetBasketItemCount appIconProvider)
  {
    instance.getBasketItemsCount = appIconProvider;
  }
}
