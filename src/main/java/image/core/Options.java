/*
 * Collects chosen values for Option keys and serves as a cache Key: updateDiskCacheKey hands each
 * stored value to its Option's updater in map order, and get falls back to the Option's default
 * when no value was put. putAll copies another instance's entries and overwrites entries with the
 * same key. Equality and hash come from the underlying map of Option to value.
 */
package image.core;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    private final ArrayMap values = new CachedHashCodeArrayMap();

    private static void updateEntry(Option option, Object value, MessageDigest messageDigest) {
        option.updateDigest(value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry((Option) values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey is tested rather than a null result, so an explicit null put overrides the
        // Option's default.
        return values.containsKey(option) ? values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        values.putAll((SimpleArrayMap) options.values);
    }

    public Options put(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Options) {
            final Options other = (Options) obj;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
