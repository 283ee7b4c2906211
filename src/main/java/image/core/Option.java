/*
 * Names a setting by a non-empty string key, with a default value and a CacheKeyUpdater that folds
 * a chosen value into a MessageDigest. Options stores values keyed by Option and falls back to
 * getValue when none was put. Equality and hashing use only the key, so two Options with the same
 * key but different defaults or updaters count as one map entry. The key's UTF-8 bytes are
 * computed on first use and cached in a volatile field.
 */
package image.core;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A class for creating options to add to {@link Options}.
 */
public final class Option {
    /**
     * Shared updater for options made by ofKey and ofKeyAndValue, so those options add nothing to
     * the disk cache key.
     */
    private static final CacheKeyUpdater EMPTY_UPDATER =
            new CacheKeyUpdater() {
                @Override
                public void update(
                        byte[] keyBytes,
                        Object value,
                        MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private final String key;
    private final Object value;
    private final CacheKeyUpdater updater;
    private volatile byte[] keyBytes;

    private Option(String key, Object value, CacheKeyUpdater updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public static Option create(String key, Object value, CacheKeyUpdater updater) {
        return new Option(key, value, updater);
    }

    private static CacheKeyUpdater getEmptyUpdater() {
        return EMPTY_UPDATER;
    }

    private byte[] getKeyBytes() {
        // Two threads may both encode the bytes here, but they produce equal content, so the
        // unsynchronized check only costs repeated work.
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    public static Option ofKey(String key) {
        return new Option(key, null, getEmptyUpdater());
    }

    public static Option ofKeyAndValue(String key, Object value) {
        return new Option(key, value, getEmptyUpdater());
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof Option) {
            final Option other = (Option) obj;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(Object o, MessageDigest messageDigest) {
        updater.update(getKeyBytes(), o, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    public interface CacheKeyUpdater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
