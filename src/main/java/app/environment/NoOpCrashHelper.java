package app.environment;

import com.evtetec.wdpro.analytics.CrashHelper;

import java.util.Map;

/**
 * CrashHelper whose methods all do nothing; nothing is set up, logged or sent.
 */
public final class NoOpCrashHelper implements CrashHelper {

    @Override
    public void init() {
        //empty set up
    }

    @Override
    public void logHandledException(Throwable throwable) {
        //empty logging
    }

    /**
     * Always returns false; no event is recorded.
     */
    @Override
    public boolean recordCustomEvent(String s, String s1, Map<String, Object> map) {
        // empty recording
        return false;
    }

    @Override
    public void sendBreadcrumb(String s) {
        //empty logging
    }

    @Override
    public void shutDown() {
        //empty tear down
    }
}
