/*
 * Member-injection helpers for ProfileInfoFragment, each assigning one dependency to a field. The
 * AlternateIconsLoader goes into getAlternateAppIconsFromJson, the AccountMenuViewModel factory
 * into factory, and the UserInformationStore into userInformationStore. The methods are
 * independent of each other, so they can run in any order, and each call overwrites its field.
 */
package app.menu;

import com.evtetec.tdstoo.managers.account.UserInformationStore;
import com.evtetec.tdstoo.ui.fragments.profileinfo.ProfileInfoFragment;

import app.checkout.AccountMenuViewModel;
import app.icons.AlternateIconsLoader;
import dagger.MembersInjector;

public abstract class ProfileInfoFragmentInjector implements MembersInjector
{
  public static void injectProfileProvider(ProfileInfoFragment instance,
      AlternateIconsLoader profileProvider)
  {
    instance.getAlternateAppIconsFromJson = profileProvider;
  }

  public static void injectProfileListener(ProfileInfoFragment instance,
      AccountMenuViewModel.AccountMenuViewModelFactory profileListener)
  {
    instance.factory = profileListener;
  }

  public static void injectUserStore(ProfileInfoFragment instance,
      UserInformationStore userStore)
  {
    instance.userInformationStore = userStore;
  }
}
