/*
 * Abstract class used only through its static create method, which delegates resolver construction
 * to UseCaseModule.
 */
package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

import app.pritazo.DeepLinkResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeepLinkResolverFactory implements Factory<DeepLinkResolver> {
    /**
     * Builds the DeepLinkResolver through UseCaseModule.provideDeepLinkResolver from the given
     * configuration.
     */
    public static DeepLinkResolver create(UseCaseModule useCaseModule, EnvironmentConfiguration environmentConfiguration) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // create never hands back null.
        return Preconditions.checkNotNullFromProvides(useCaseModule.provideDeepLinkResolver(environmentConfiguration));
    }
}
