/*
 * Declares a yes-or-no test of an object against a context that defines no members.
 */
package app.policy;

public interface MatchPolicy {
  boolean matches(Object sublayer, MatchContext context);

  interface MatchContext {
  }
}
