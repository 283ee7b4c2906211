// Stand-in for androidx.paging:paging-runtime (legacy PagedListAdapter): a RecyclerView adapter over the
// PagedList last submitted. Reading an item asks the list to load around it, and the pages the list
// appends are passed on to the RecyclerView as insertions.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private PagedList<T> currentList;

    private final PagedList.Callback pagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        submitList(pagedList, null);
    }

    public void submitList(PagedList<T> pagedList, Runnable commitCallback) {
        if (pagedList != currentList) {
            PagedList<T> previous = currentList;
            if (previous != null) {
                previous.removeWeakCallback(pagedListCallback);
            }
            currentList = pagedList;
            if (pagedList != null) {
                pagedList.addWeakCallback(null, pagedListCallback);
            }
            // Each new list is reported with notifyDataSetChanged, and diffCallback is never used.
            // The library PagedListAdapter diffs the old and new lists on a background thread and
            // dispatches item-level updates.
            notifyDataSetChanged();
            onCurrentListChanged(previous, pagedList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public PagedList<T> getCurrentList() {
        return currentList;
    }

    protected T getItem(int position) {
        if (currentList == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        currentList.loadAround(position);
        return currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return currentList == null ? 0 : currentList.size();
    }

    public void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
    }
}
