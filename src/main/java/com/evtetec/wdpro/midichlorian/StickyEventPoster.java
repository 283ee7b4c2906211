package com.evtetec.wdpro.midichlorian;

import java.util.Set;

/**
 * Hands the events of @UIEvent invocations to the event bus: which listeners of an event class are
 * registered now, and posting an event to them.
 */
public interface StickyEventPoster {

    Set getStickyListenerIds(Class aClass);

    void postEvent(Object event, Set listenerIds);
}
