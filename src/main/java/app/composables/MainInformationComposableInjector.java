/*
 * A member-injection helper that writes the supplied EnvironmentConfiguration straight into the
 * environmentConfiguration field of a MainInformationComposable instance, with no null check or
 * other work.
 */
package app.composables;

import com.evtetec.tdstoo.configuration.EnvironmentConfiguration;
import com.evtetec.tdstoo.ui.composables.components.pdp.MainInformationComposable;

import dagger.MembersInjector;

public abstract class MainInformationComposableInjector implements MembersInjector
{
  public static void injectConfiguration(MainInformationComposable instance,
      EnvironmentConfiguration configuration)
  {
    instance.environmentConfiguration = configuration;
  }
}
