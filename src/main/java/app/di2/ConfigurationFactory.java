package app.di2;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;

import app.pritazo.DeepLinkResolver;
import lq.d_2;
import lq.g_2;

public abstract class ConfigurationFactory implements d_2 {
    /**
     * Builds the DeepLinkResolver through UseCaseModule.provideEnvironmentResolver from the given
     * configuration.
     */
    public static DeepLinkResolver create(UseCaseModule useCaseModule, EnvironmentConfiguration environmentConfiguration) {
        return (DeepLinkResolver) g_2.e(useCaseModule.provideEnvironmentResolver(environmentConfiguration));
    }
}
