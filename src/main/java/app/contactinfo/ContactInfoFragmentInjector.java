/*
 * Dagger members-injection helper whose injectCallbacks writes the given
 * ContactInfoViewModelFactory straight into the fragment's factory field, replacing any earlier
 * value.
 */
package app.contactinfo;

import com.evtetec.tdstoo.ui.fragments.checkout.ContactInfoFragment;

import app.checkout.ContactInfoViewModel;

import dagger.MembersInjector;

public abstract class ContactInfoFragmentInjector implements MembersInjector<ContactInfoFragment> {

    public static void injectCallbacks(
            ContactInfoFragment instance, ContactInfoViewModel.ContactInfoViewModelFactory callbacksDependency) {
        instance.factory = callbacksDependency;
    }
}
