/*
 * A TreeMap whose getOrDefault returns the default both for an absent key and for a key mapped to
 * null.
 */
package app.collections;

import androidx.annotation.Nullable;

import java.util.TreeMap;

public class FallbackTreeMap<K, V> extends TreeMap<K, V>
{
    @Override
    public V getOrDefault(@Nullable Object key, V defaultValue)
    {
        V value = get(key);
        return value != null ? value : defaultValue;
    }
}
