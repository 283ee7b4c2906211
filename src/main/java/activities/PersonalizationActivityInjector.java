/*
 * Two static setters that write PersonalizationActivity's dependencies into its public fields,
 * usable in any order.
 */
package activities;

import com.evtetec.tdstoo.ui.activities.PersonalizationActivity;

import app.checkout.PersonalizationViewModel;

import app.pritazo.GetProductDetail;

import dagger.MembersInjector;

public abstract class PersonalizationActivityInjector implements MembersInjector<PersonalizationActivity> {

    /**
     * The GetProductDetail use case goes into the field named analyticsHelper, so code that uses
     * analyticsHelper is working with a GetProductDetail.
     */
    public static void injectPersonalizationDependency(PersonalizationActivity instance, GetProductDetail analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }


    /**
     * Stores the factory as given, replacing any earlier one.
     */
    public static void injectPersonalizationFactory(
            PersonalizationActivity instance,
            PersonalizationViewModel.PersonalizationViewModelFactory personalizationViewModelFactory) {
        instance.personalizationViewModelFactory = personalizationViewModelFactory;
    }
}
