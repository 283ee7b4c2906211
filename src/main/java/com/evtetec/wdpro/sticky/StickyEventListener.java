package com.evtetec.wdpro.sticky;

/**
 * A bus subscriber that gets the events posted while it was not registered: StickyEventBus keeps
 * such events under the listener's id and delivers them when a listener with that id registers.
 */
public interface StickyEventListener {

    /** Stays the same across instances of the same screen, so a recreated screen gets its events. */
    String getStickyListenerId();
}
