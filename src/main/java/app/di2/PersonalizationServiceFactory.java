/*
 * Supplies a PersonalizationInfoSource by handing a PersonalizationApi to the RepositoryModule;
 * get pulls the API from its provider on each call, and the static method accepts one directly.
 */
package app.di2;

import com.evtetec.tdstoo.network.PersonalizationApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import personalization.PersonalizationInfoSource;

public final class PersonalizationServiceFactory implements Factory<PersonalizationInfoSource> {
    private final RepositoryModule module;
    private final Provider personalizationApiProvider;

    public PersonalizationServiceFactory(RepositoryModule repositoryModule, Provider provider) {
        module = repositoryModule;
        personalizationApiProvider = provider;
    }

    public static PersonalizationServiceFactory create(RepositoryModule repositoryModule, Provider provider) {
        return new PersonalizationServiceFactory(repositoryModule, provider);
    }

    /**
     * The module method invoked is providePersonalizationRepository; a null result raises
     * NullPointerException instead of being returned.
     */
    public static PersonalizationInfoSource providePersonalizationService(RepositoryModule repositoryModule, PersonalizationApi personalizationApi) {
        return Preconditions.checkNotNullFromProvides(repositoryModule.providePersonalizationRepository(personalizationApi));
    }

    @Override
    public PersonalizationInfoSource get() {
        // The cast expects the raw provider to yield a PersonalizationApi; any other type fails
        // with ClassCastException.
        return providePersonalizationService(module, (PersonalizationApi) personalizationApiProvider.get());
    }
}
