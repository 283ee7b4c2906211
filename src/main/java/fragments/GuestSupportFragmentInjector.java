/*
 * Two static setters that give GuestSupportFragment the basket-count use case and the remote
 * configuration adapter.
 */
package fragments;

import com.evtetec.tdstoo.network.RemoteConfigurationAdapter;
import com.evtetec.tdstoo.ui.fragments.GuestSupportFragment;

import app.checkout2.GetBasketItemCount;

import dagger.MembersInjector;

public abstract class GuestSupportFragmentInjector implements MembersInjector<GuestSupportFragment> {

    public static void injectGuestSupportDependency(GuestSupportFragment instance, GetBasketItemCount basketItemsCount) {
        instance.getBasketItemsCount = basketItemsCount;
    }

    /**
     * Stores the adapter reference as given; null is accepted, and a second call replaces the
     * first.
     */
    public static void injectRemoteConfigurationAdapter(
            GuestSupportFragment instance,
            RemoteConfigurationAdapter remoteConfigurationAdapter) {
        instance.remoteConfigurationAdapter = remoteConfigurationAdapter;
    }

}
