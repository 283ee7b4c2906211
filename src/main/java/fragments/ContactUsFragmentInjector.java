/*
 * Static setters that give ContactUsFragment its view-model factory and the basket-count use case.
 */
package fragments;

import com.evtetec.tdstoo.ui.fragments.ContactUsFragment;

import app.checkout.ContactUsViewModel;

import app.checkout2.GetBasketItemCount;

import dagger.MembersInjector;

public abstract class ContactUsFragmentInjector implements MembersInjector<ContactUsFragment> {

    public static void injectContactUsFactory(
            ContactUsFragment instance,
            ContactUsViewModel.ContactUsViewModelFactory factory) {
        instance.factory = factory;
    }

    /**
     * Stores the GetBasketItemCount in getBasketItemsCount, the same field name that AboutFragment
     * and GuestSupportFragment use.
     */
    public static void injectContactUsDependency(ContactUsFragment instance, GetBasketItemCount basketItemsCount) {
        instance.getBasketItemsCount = basketItemsCount;
    }

}
