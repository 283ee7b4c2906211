package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple keyed "hit exactly once" latch. Calling {@link #reset(String)} marks
 * the key as a fresh cycle; the first call to {@link #tryAcquire(String)} after
 * a reset returns {@code true} exactly once and then blocks further hits until
 * the next reset.
 */
public class OnceGate {

    /**
     * A key maps to 0 while armed and 1 once taken; a missing key allows no hit.
     */
    private Map hits = Collections.synchronizedMap(new HashMap<>());

    /**
     * Forgets all other keys and arms the latch for {@code key}, allowing exactly
     * one subsequent hit.
     *
     * @param key the caller-supplied key identifying this trigger
     */
    public synchronized void reset(String key) {
        // Clearing first means only the most recently reset key can ever succeed.
        hits.clear();
        hits.put(key, 0);
    }

    /**
     * Returns {@code true} exactly once per reset cycle, and {@code false} for
     * all subsequent calls until the next {@link #reset(String)}.
     *
     * @param key the same key passed to {@link #reset(String)}
     * @return {@code true} on the first hit after a reset; {@code false} thereafter
     */
    public synchronized boolean tryAcquire(String key) {
        Integer hit = (Integer) hits.get(key);
        // Keys never reset, or wiped by another key's reset, are refused.
        if (hit == null) {
            return false;
        }
        if (hit == 0) {
            hits.put(key, 1);
            return true;
        }
        return false;
    }
}
