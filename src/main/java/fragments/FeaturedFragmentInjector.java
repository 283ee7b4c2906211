/*
 * One static setter that stores a HomeViewModel factory, as given, in FeaturedFragment's
 * homePageFactory field.
 */
package fragments;

import com.evtetec.tdstoo.ui.fragments.FeaturedFragment;

import app.homepage.HomeViewModel;

import dagger.MembersInjector;

public abstract class FeaturedFragmentInjector implements MembersInjector<FeaturedFragment> {

    public static void injectFeaturedFactory(
            FeaturedFragment instance,
            HomeViewModel.Factory homePageFactory) {
        instance.homePageFactory = homePageFactory;
    }
}
