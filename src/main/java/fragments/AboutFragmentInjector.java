/*
 * Three static setters that store AboutFragment's view-model factory, basket-count use case and
 * version resolver in its fields.
 */
package fragments;

import com.evtetec.tdstoo.ui.fragments.AboutFragment;

import app.checkout.AppIconViewModel;

import app.checkout2.GetBasketItemCount;

import app.sdk.SdkVersionConfigResolver;

import dagger.MembersInjector;

public abstract class AboutFragmentInjector implements MembersInjector<AboutFragment> {

    public static void injectAboutFactory(
            AboutFragment instance,
            AppIconViewModel.AppIconViewModelFactory factory) {
        instance.factory = factory;
    }

    /**
     * The same GetBasketItemCount type is also given to the ContactUs and GuestSupport fragments.
     */
    public static void injectAboutDependency(AboutFragment instance, GetBasketItemCount basketItemsCount) {
        instance.getBasketItemsCount = basketItemsCount;
    }

    /**
     * The parameter is named AppVersionHelper but is a SdkVersionConfigResolver, and it is stored
     * in getSdkVersionConfig.
     */
    public static void injectAboutTracker(AboutFragment instance, SdkVersionConfigResolver AppVersionHelper) {
        instance.getSdkVersionConfig = AppVersionHelper;
    }
}
