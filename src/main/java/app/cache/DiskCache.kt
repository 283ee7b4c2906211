/*
 * Adapts a DiskLruCache to the CacheStore interface. edit and get hash the key, ask the LRU cache
 * for an editor or snapshot, and wrap the result in a small adapter. Each adapter can produce the
 * other kind: a snapshot opens an editor, and a committed editor returns a snapshot. This lets
 * callers move between reading and writing one entry without leaving these wrappers.
 */
package app.cache

import app.cache.CacheStore.CacheEditor
import app.cache.CacheStore.CacheSnapshot
import app.cache.DiskLruCache.DiskLruCacheEditor
import app.cache.DiskLruCache.DiskLruCacheSnapshot
import kotlinx.coroutines.k0_2
import okio.a0_2
import okio.g_2
import okio.k_2

/**
 * [CacheStore] backed by a [DiskLruCache]. Keys are hashed before they reach the underlying
 * cache, and each entry holds a metadata file (index 0) and a data file (index 1).
 */
class DiskCache(
    val maxSize: Long,
    val directory: a0_2,
    override val fileSystem: k_2,
    scope: k0_2,
) : CacheStore {

    private val diskLruCache: DiskLruCache = DiskLruCache(
        fileSystem,
        directory,
        scope,
        maxSize,
        1,
        2
    )

    /**
     * Both edit and get go through this, so the same key always reaches the same entry.
     */
    private fun hashKey(key: String): String = g_2.g.d(key).J().l()

    override fun edit(key: String): CacheEditor? {
        val editor = diskLruCache.openEditor(hashKey(key))
        // When the LRU cache gives no editor, null is returned and no adapter is created.
        return if (editor != null) EditorAdapter(editor) else null
    }

    override operator fun get(key: String): CacheSnapshot? {
        val snapshot = diskLruCache.openSnapshot(hashKey(key))
        // A missing entry yields null instead of an empty snapshot.
        return if (snapshot != null) SnapshotAdapter(snapshot) else null
    }

    private class SnapshotAdapter(
        private val snapshot: DiskLruCacheSnapshot
    ) : CacheSnapshot {

        override val metadata: a0_2
            get() = snapshot.file(0)
        override val data: a0_2
            get() = snapshot.file(1)

        /**
         * Wraps the editor from closeAndEdit, and returns null when there is none.
         */
        override fun edit(): EditorAdapter? {
            val editor = snapshot.closeAndEdit()
            return if (editor != null) EditorAdapter(editor) else null
        }

        override fun close() = snapshot.close()
    }

    private class EditorAdapter(
        private val editor: DiskLruCacheEditor
    ) : CacheEditor {

        override val metadata: a0_2
            get() = editor.file(0)
        override val data: a0_2
            get() = editor.file(1)
        override fun commit(): SnapshotAdapter? {
            // A null result from commitAndGet passes through as null.
            val snapshot = editor.commitAndGet()
            return if (snapshot != null) SnapshotAdapter(snapshot) else null
        }

        override fun abort() = editor.abort()
    }

    // Companion

    companion object
}
