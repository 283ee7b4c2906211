package com.evtetec.wdpro.analytics;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builder that allows for easily building various context data structures for use with tracking analytics.
 */
public class AnalyticsContextDataBuilder {
    /**
     * A list rather than a map, so insertion order and duplicate keys are kept until a build
     * method runs.
     */
    private List<Map.Entry<String, Object>> entries;
    private boolean allowNull;

    /**
     * @param allowNull true if this context will allow for null keys and/or values.
     */
    public AnalyticsContextDataBuilder(boolean allowNull) {
        // A null default context is allowed, because addEntries treats a null map as a no-op.
        this(allowNull, null);
    }

    /**
     * @param allowNull true if this context will allow for null keys and/or values.
     * @param defaultContext an initial context to use as a base.
     */
    public AnalyticsContextDataBuilder(boolean allowNull, Map<? extends String, String> defaultContext) {
        entries = Lists.newArrayList();

        // This must be set before addEntries runs, because addEntry reads it to filter the default
        // entries.
        this.allowNull = allowNull;
        this.addEntries(defaultContext);
    }

    /**
     * Adds a key and value to the context.
     * @param key the context key
     * @param value the context data
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(String key, Object value) {
        // With allowNull false, an entry whose key or value is null is dropped silently and the
        // caller gets no signal. With allowNull true, nulls are stored as given.
        if(allowNull || (key != null && value != null)) {
            entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(key, value));
        }
        return this;
    }

    /**
     * Adds an integer value to the context.
     * @param key the context key
     * @param value the context data
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(String key, int value) {
        // Boxed and routed through the Object overload. A primitive value is never null, so only a
        // null key can cause the entry to be dropped.
        return this.addEntry(key, Integer.valueOf(value));
    }

    /**
     * Adds a double value to the context.
     * @param key the context key
     * @param value the context data
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(String key, double value) {
        return this.addEntry(key, Double.valueOf(value));
    }

    /**
     * Adds a long value to the context.
     * @param key the context key
     * @param value the context data
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(String key, long value) {
        return this.addEntry(key, Long.valueOf(value));
    }

    /**
     * Adds a character value to the context.
     * @param key the context key
     * @param value the context data
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(String key, char value) {
        return this.addEntry(key, Character.valueOf(value));
    }

    /**
     * Adds an key/value entry to the context.  This entry "should not be null" when creating the entry.
     * @param contextEntry the entry to add
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntry(Map.Entry<? extends String, ?> contextEntry) {
        if(allowNull || (contextEntry != null && contextEntry.getKey() != null && contextEntry.getValue() != null)) {
            // Copies the key and value into an immutable entry, so a later setValue on the passed
            // entry does not reach this builder.
            entries.add(new AbstractMap.SimpleImmutableEntry<String, Object>(contextEntry));
        }
        return this;
    }

    /**
     * Adds a Map to the context as a series of entries.  The Map should "not contain null values" except the passed in
     * Map can be null.
     * @param defaultContextMap the Map of entries to add
     * @return this builder instance to allow for chaining
     */
    public AnalyticsContextDataBuilder addEntries(Map<? extends String,String> defaultContextMap) {
        // Each map entry goes through the same null filter as addEntry. Entries are added in the
        // map's own iteration order.
        if(defaultContextMap != null) {
            Set<? extends Map.Entry<? extends String, String>> entrySet = defaultContextMap.entrySet();
            for (Map.Entry<? extends String, String> tagEntry : entrySet) {
                addEntry(tagEntry);
            }
        }
        return this;
    }

    /**
     * Builds this builder into an array of Map.Entry
     * @return an array of entries
     */
    public Map.Entry<String, Object>[] buildEntryArray() {
        // The array is sized exactly, so toArray fills it in place. Each call returns a new array,
        // and the builder stays usable afterwards.
        Map.Entry<String, Object>[] array = new Map.Entry[entries.size()];
        entries.toArray(array);
        return array;
    }

    /**
     * Builds this builder into a Map.  All values are converted to their String equivalent using String.valueOf
     * @return the Map built with this builder
     */
    public Map<String, String> buildMap() {
        // A HashMap, so order is lost, a later duplicate key overwrites an earlier one, and a null
        // value becomes the string "null". For example, ("a", 1) then ("a", 2) builds {"a"="2"}.
        Map<String, String> result = Maps.newHashMap();
        for(Map.Entry<String, Object> entry : entries) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }
}
