package com.evtetec.wdpro.commons.screenreporter;

/**
 * Told which screen is showing. The host app may bind one (for example to record screens for
 * support or analytics); when it binds none, no screen is reported.
 */
public interface ScreenReporter {

    /** The screen (activity or fragment) named here has come to the front. */
    void reportScreen(String screenName);
}
