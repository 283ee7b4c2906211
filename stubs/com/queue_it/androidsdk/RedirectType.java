// Stand-in for the Queue-it Android SDK (com.queue-it.androidsdk:library-androidx): RedirectType.
package com.queue_it.androidsdk;

public enum RedirectType {
    queue, safetynet, disabled, idle, afterevent
}
