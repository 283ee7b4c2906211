package app.policy;

import image.core.AppModule;

/** A factory for creating MatchPolicies */
public interface MatchPolicyFactory {
  /**
   * NeverMatchPolicy's factory ignores both arguments.
   */
  MatchPolicy create(AppModule appModule, boolean forMatte);
}
