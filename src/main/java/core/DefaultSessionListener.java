package core;

import session.lifecycle.SessionListener;

/**
 * The listener SessionListener.DEFAULT stands for: it ignores session starts and stops.
 */
public class DefaultSessionListener implements SessionListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
