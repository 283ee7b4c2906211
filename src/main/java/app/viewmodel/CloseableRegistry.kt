package app.viewmodel

/**
 * A class that represents a registry of [AutoCloseable] objects.
 *
 * When all objects are closed for the first time, any future calls to [.addCloseable]
 * will close the given objects immediately.
 */
class CloseableRegistry {
    /**
     * Guards both collections; the closed flag is read outside it.
     */
    private val lock = Any()
    private val closeablesByKey = LinkedHashMap<String, AutoCloseable>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    @Volatile
    private var closed = false

    /**
     * Closes one [AutoCloseable] object, rethrowing any [Exception] as a [RuntimeException].
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        // A failing close() aborts closeAll's loop, so later objects stay unclosed.
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Adds [AutoCloseable] object to the registry, if [.closeAll] have not been called yet.
     *
     *
     * If [.closeAll] was called before the object was added, it won't be added to the registry and
     * closed immediately.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Checked before locking, so late arrivals are closed rather than stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            if (!closed) {
                closeables.add(closeable)
                return
            }
        }
        closeQuietly(closeable)
    }

    /**
     * Adds [AutoCloseable] object associating it with the `key` to the registry, if
     * [.closeAll] have not been called yet.
     *
     *
     * If [.closeAll] was called before the object was added, it won't be added to the registry and
     * closed immediately.
     *
     *
     * Additionally, if the registry already has [AutoCloseable] object associated with the `key`, that
     * object will be closed before replacing.
     */
    fun addCloseableWithKey(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // Null when the key was new; closeQuietly skips null.
        var oldCloseable: AutoCloseable?
        synchronized(lock) {
            oldCloseable = if (closed) closeable else closeablesByKey.put(key, closeable)
        }
        // Closed outside the lock, so its close() never runs while the lock is held.
        closeQuietly(oldCloseable)
    }

    /**
     * Closes all object in the registry, first those added by [.addCloseableWithKey]
     * and then those added by [.addCloseable].
     *
     *
     * Any object added with [.addCloseable] or [.addCloseableWithKey] afterwards will be closed
     * immediately.
     */
    fun closeAll() {
        // Repeat calls do nothing; objects are closed at most once here.
        if (closed) {
            return
        }
        // Set before locking so adds that check afterwards close their object instead of storing
        // it.
        closed = true
        synchronized(lock) {
            for (autoCloseable in closeablesByKey.values) {
                closeQuietly(autoCloseable)
            }
            for (autoCloseable in closeables) {
                closeQuietly(autoCloseable)
            }
            // Keyed entries are not removed, so getCloseable still returns them after closing.
            closeables.clear()
        }
    }

    /**
     * Returns stored [AutoCloseable] objects by key.
     */
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) {
            return closeablesByKey[key]
        }
    }
}
