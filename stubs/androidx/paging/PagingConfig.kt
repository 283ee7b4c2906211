// Stand-in for androidx.paging:paging-common (PagingConfig): page size, prefetch distance, initial load size.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
    @JvmField val maxSize: Int = Int.MAX_VALUE,
    @JvmField val jumpThreshold: Int = Int.MIN_VALUE
) {
    init {
        require(pageSize > 0) { "pageSize must be > 0" }
    }
}
