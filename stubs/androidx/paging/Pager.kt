// Stand-in for androidx.paging:paging-common (Pager, PagingData, cachedIn): a Flow of PagingData; each
// PagingData holds the pages loaded so far from one PagingSource and loads the next page on request.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        var refreshKey: Key? = initialKey
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = kotlinx.coroutines.CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            val loader = PageLoader(source, config)
            val first = loader.load(PagingSource.LoadParams.Refresh(refreshKey, config.initialLoadSize, config.enablePlaceholders))
            send(PagingData(loader.items(), loader, first as? PagingSource.LoadResult.Error<*, *>) { page ->
                trySend(page)
            })
            invalidated.await()
            refreshKey = source.getRefreshKey(loader.state(null))
        }
    }
}

internal class PageLoader<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig
) {
    private val mutex = Mutex()
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()

    suspend fun load(params: PagingSource.LoadParams<Key>): PagingSource.LoadResult<Key, Value> = mutex.withLock {
        val result = source.load(params)
        if (result is PagingSource.LoadResult.Page) {
            if (params is PagingSource.LoadParams.Prepend) pages.add(0, result) else pages.add(result)
        }
        result
    }

    fun items(): List<Value> = pages.flatMap { it.data }

    val nextKey: Key? get() = pages.lastOrNull()?.nextKey

    fun state(anchorPosition: Int?): PagingState<Key, Value> = PagingState(pages.toList(), anchorPosition, config, 0)

    /**
     * Only appends are requested. The library Pager also prepends while the first loaded page has
     * a prevKey.
     */
    suspend fun loadNext(): PagingSource.LoadResult<Key, Value>? {
        val key = nextKey ?: return null
        return load(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders))
    }
}

/** One generation of paged data: the items loaded so far; [loadNextPage] appends the next page. */
class PagingData<T : Any> internal constructor(
    val items: List<T>,
    private val loader: PageLoader<*, T>?,
    val error: PagingSource.LoadResult.Error<*, *>?,
    private val publish: (PagingData<T>) -> Unit
) {
    val hasNextPage: Boolean get() = loader?.nextKey != null

    suspend fun loadNextPage(): Boolean {
        val l = loader ?: return false
        val result = l.loadNext() ?: return false
        publish(PagingData(l.items(), l, result as? PagingSource.LoadResult.Error<*, *>, publish))
        return result is PagingSource.LoadResult.Page<*, *>
    }

    /**
     * The mapped copy gets no loader and a no-op publish, so it never loads further pages. In the
     * library, map and filter apply to every page, including pages loaded later.
     */
    fun <R : Any> map(transform: (T) -> R): PagingData<R> = PagingData(items.map(transform), null, error) {}

    fun filter(predicate: (T) -> Boolean): PagingData<T> = PagingData(items.filter(predicate), null, error) {}

    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(emptyList(), null, null) {}

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(data, null, null) {}
    }
}

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
