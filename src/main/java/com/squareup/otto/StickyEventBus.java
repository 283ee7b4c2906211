package com.squareup.otto;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * StickyEventBus is a decorator of the Bus adding the concept of sticky events.
 * Sticky events are event that fails to reach its listener and are then
 * got posted upon registering of the listener.
 */
public class StickyEventBus extends Bus {

	private final Multimap<String, Object> lostEvents = ArrayListMultimap
			.create();

	/**
     * Default constructor
     */
    public StickyEventBus() {
        super();
    }

	/**
	 * Creates a new StickyEventBus with the given <code>thread enforcer</code>
	 * for identifying the correct thread.
	 *
	 * @param enforcer Thread enforcer for register, unregister, and post.
	 */
	StickyEventBus(ThreadEnforcer enforcer) {
		super(enforcer);
	}

	/**
	 * Gets the target field from the event handler
	 * @param eventHandler the handler whose target is read
	 * @return The <code>Object</code> target from the given event handler
	 */
	private Object hackEventHandler(EventHandler eventHandler) {
		try {
			// Reads the handler's field named target by reflection; any reflective failure
			// surfaces as RuntimeException rather than a skipped listener.
			Field eh = eventHandler.getClass().getDeclaredField("target");
			eh.setAccessible(true);
			return eh.get(eventHandler);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param eventClass the event class to look up
	 * @return the ids of the listeners registered to the given <code>eventClass</code>
	 */
	public Set<String> getInstanceEventListerIds(Class<?> eventClass) {
		Preconditions.checkNotNull(eventClass, "the event class cannot be null");
		Set<EventHandler> list;
		Set<String> ids = new HashSet<String>();
		// Supertypes are included, so a listener subscribed to a superclass counts as current.
		for (Class<?> eventSuperclass : flattenHierarchy(eventClass)) {

			if ((list = getHandlersForEventType(eventSuperclass)) != null) {

				if (!list.isEmpty()) {
					for (EventHandler key : list) {
						Object listener = hackEventHandler(key);
						// Listeners without a sticky id are not counted.
						if (listener instanceof StickyEventListener) {
							StickyEventListener listener2 = (StickyEventListener) listener;
							ids.add(listener2.getStickyListenerId());
						}
					}
				}

			}
		}
		return ids;
	}

	/**
	 * Posts the event to the the listeners registered to the event. Any listeners not registered to
	 * the <code>event</code> that are part of the <code>stickyListenerIds</code> becomes
	 * keepers of the <code>event</code>. It means that upon registering for their class, their will
	 * be posted the <code>event</code>.
	 * @param event the event to post
	 * @param stickyListenerIds ids of the listeners that must eventually receive the event
	 */
	public void postSticky(Object event, Set<String> stickyListenerIds) {
		Preconditions.checkNotNull(event, "the event cannot be null");
		Set<String> currentListenerIds = getInstanceEventListerIds(event
				.getClass());
		// An empty id set makes this a plain post.
		for (String listenerId : stickyListenerIds) {
			// Ids already subscribed to the event's class or a supertype get it directly; the rest
			// keep it, once per postSticky call, so repeated calls store duplicates.
			if (!currentListenerIds.contains(listenerId)) {
				lostEvents.put(listenerId, event);
			}
		}
		super.post(event);
	}

	@Override
	public void register(Object listener) {
		Preconditions.checkNotNull(listener, "the Listener cannot be null");
		// The listener is registered first so its own handlers exist when the missed events are
		// posted again.
		super.register(listener);
		if (listener instanceof StickyEventListener) {
			StickyEventListener listener2 = (StickyEventListener) listener;
			// removeAll both returns and drops the stored events, so each missed event is replayed
			// at most once per id.
			Collection<Object> missedEvents = lostEvents.removeAll(listener2
					.getStickyListenerId());
			for (Object event : missedEvents) {
				// super.post reaches every handler registered for the event's type, not only this
				// listener.
				super.post(event);
			}
		}
	}

	/**
	 * Unregisters all producers and event handlers for the given listener. If there was an issue,
	 * it will log and swallow the exception.
	 * 
	 * @see com.squareup.otto.Bus#unregister(java.lang.Object)
	 * @param listener
	 *            listener to unregister.
	 */
	@Override
	public void unregister(Object listener) {
		// Only IllegalArgumentException is logged and swallowed; other exceptions still propagate.
		try {
			super.unregister(listener);
		} catch (IllegalArgumentException e) {
			DLog.e(e, "Couldn't unregister " + listener.getClass().getName());
		}
	}

}
