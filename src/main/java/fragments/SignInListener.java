/*
 * Interface with a single no-argument method, showSignIn, that returns nothing.
 */
package fragments;

public interface SignInListener {
    void showSignIn();
}
