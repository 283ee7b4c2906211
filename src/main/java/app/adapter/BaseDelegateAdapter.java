/*
 * Holds a list of items that each report a view type, and routes RecyclerView's create and bind
 * calls to the ItemViewBinder registered in delegates under that type. getItemViewType casts the
 * item at a position to ViewTypeProvider, so every entry in items must implement it. Creation
 * throws IllegalStateException when no binder is registered for a type, while binding skips that
 * item without error. The remove and change helpers find an item by equals and send the matching
 * positional notification.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.tdstoo.utils.Util;
import com.google.common.collect.Lists;

import java.util.List;

public abstract class BaseDelegateAdapter extends RecyclerView.Adapter {

    protected final List items = Lists.newArrayList();
    /**
     * Maps a view type to its ItemViewBinder; a binder must be registered for every type the items
     * report before their views are created.
     */
    public SparseArrayCompat delegates = new SparseArrayCompat();

    public static boolean notEqual(int val1, int val2) {
        return !(val1 == val2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ViewTypeProvider) items.get(position)).getViewType();
    }

    public int indexOfItem(ViewTypeProvider item) {
        if (!Util.isArrayNullOrEmpty(items)) {
            return items.indexOf(item);
        }
        return -1;
    }

    public void notifyItemChangedFor(ViewTypeProvider item) {
        final int changedIndex = this.indexOfItem(item);
        if (changedIndex != -1) {
            this.notifyItemChanged(changedIndex);
        }
    }

    public int removeItem(ViewTypeProvider item) {
        int index = items.indexOf(item);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
        // Returns the position the item had, or -1 when it was not found and nothing was removed
        // or notified.
        return index;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewBinder delegate = (ItemViewBinder) delegates.get(getItemViewType(position));
        if (delegate != null) {
            delegate.bind(holder, (ViewTypeProvider) items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final ItemViewBinder delegate = (ItemViewBinder) delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("The method onCreateViewHolder cannot return null");
        }
        return delegate.onCreateViewHolder(parent);
    }
}
