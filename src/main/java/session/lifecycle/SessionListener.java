/*
 * Start and stop callbacks, with a shared DEFAULT instance of DefaultSessionListener.
 */
package session.lifecycle;

import core.DefaultSessionListener;

public interface SessionListener {
    SessionListener DEFAULT = new DefaultSessionListener();

    void onStart();

    void onStop();
}
