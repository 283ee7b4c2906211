// Stand-in for androidx.navigation:navigation-common (NavArgs): marker for generated *Args classes.
package androidx.navigation;

public interface NavArgs {
}
