package com.evtetec.wdpro.support.badging

/**
 * register and unregister are counterparts, as their cross-references note.
 */
interface PushHandler {
    /**
     * Register for push notifications
     * @see [unregister]
     */
    public fun register()

    /**
     * Unregister from push notifications
     * @see [register]
     */
    public fun unregister()

}
