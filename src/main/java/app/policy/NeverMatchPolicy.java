/*
 * A policy that answers false for any object, and a factory that hands out that same shared
 * instance.
 */
package app.policy;

import image.core.AppModule;

/** A policy that never matches. */
public class NeverMatchPolicy implements MatchPolicy {

  static final NeverMatchPolicy NEVER = new NeverMatchPolicy();
  private static final MatchPolicyFactory FACTORY = new DefaultPolicyFactory();

  public static MatchPolicyFactory getFactory() {
    return FACTORY;
  }

  @Override
  public boolean matches(Object layer, MatchContext context) {
    return false;
  }

  /**
   * Ignores both of its arguments and always returns the shared NEVER instance.
   */
  public static class DefaultPolicyFactory implements MatchPolicyFactory {

    @Override
    public MatchPolicy create(AppModule appModule, boolean hasMasks) {
      return NEVER;
    }
  }
}
