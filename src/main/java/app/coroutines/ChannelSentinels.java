package app.coroutines;

import er.d0_2;

public abstract class ChannelSentinels {
    /**
     * Each is a distinct instance; the strings only label them.
     */
    public static final d0_2 nullSentinel = new d0_2("NULL");
    public static final d0_2 uninitializedSentinel = new d0_2("UNINITIALIZED");
    public static final d0_2 doneSentinel = new d0_2("DONE");
}
