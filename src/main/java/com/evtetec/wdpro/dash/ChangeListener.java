package com.evtetec.wdpro.dash;

/**
 * Called with the result each time a {@link Result} loads or its data changes.
 */
public interface ChangeListener<T> {
    void onChange(T result);
}
