// Stand-in for androidx.paging:paging-runtime (PagingDataAdapter): a RecyclerView adapter over the
// PagingData last submitted. Reading the last loaded item asks that PagingData for its next page;
// the Pager then emits a new PagingData, which the collector submits again.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : RecyclerView.Adapter<VH>() {

    private var pagingData: PagingData<T>? = null
    private var items: List<T> = emptyList()
    private var loadingNext = false

    suspend fun submitData(pagingData: PagingData<T>) {
        show(pagingData)
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        show(pagingData)
    }

    private fun show(data: PagingData<T>) {
        pagingData = data
        items = data.items
        loadingNext = false
        notifyDataSetChanged()
    }

    protected fun getItem(position: Int): T? {
        if (position == items.size - 1) {
            loadNextPage()
        }
        return items.getOrNull(position)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun snapshot(): List<T> = items

    override fun getItemCount(): Int = items.size

    private fun loadNextPage() {
        val data = pagingData ?: return
        if (loadingNext || !data.hasNextPage) return
        loadingNext = true
        scope.launch { data.loadNextPage() }
    }
}
