/*
 * Supplies the views drawn as sticky headers, one per header type that the adapter reports for a
 * position. A cache keyed by header type holds weak references to view holders. getHeader reuses a
 * reachable holder, or creates, binds, measures and lays out a new one. The update methods rebind
 * a cached holder in place, and invalidate empties the cache.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class HeaderProvider {

    private final StickyHeadersAdapter adapter;
    /**
     * Keyed by header type, so all items under one header share one holder; a collected holder is
     * rebuilt on the next getHeader call.
     */
    private final SparseArray<WeakReference<RecyclerView.ViewHolder>> headerViews = new SparseArray<>();

    public HeaderProvider(StickyHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns null for NO_STICKY_HEADER; any other result is already measured and laid out at 0,0,
     * so callers place it by translating the canvas.
     */
    @SuppressWarnings("unchecked")
    public View getHeader(RecyclerView parent, int position) {
        View headerView = null;
        int headerType = adapter.getHeaderType(position);
        WeakReference<RecyclerView.ViewHolder> headerViewHolder = headerViews.get(headerType);

        RecyclerView.ViewHolder cachedHolder = headerViewHolder != null ? headerViewHolder.get() : null;
        if (cachedHolder != null) {
            headerView = cachedHolder.itemView;
        } else if (headerType != StickyHeadersAdapter.NO_STICKY_HEADER) {
            // Create new header view holder, have adapter bind view
            RecyclerView.ViewHolder newHeaderViewHolder = adapter.onCreateViewHolder(parent, headerType);
            adapter.onBindStickyHeaderViewHolder(newHeaderViewHolder, headerType);

            // Also read view bounds and stash with view holder
            headerView = newHeaderViewHolder.itemView;
            // The measure specs below read width and height from these params, so a view without
            // them is treated as WRAP_CONTENT in both directions.
            if (headerView.getLayoutParams() == null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(params);
            }

            // Layout header view so it can be drawn in the proper position.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            // Padding is subtracted first: with WRAP_CONTENT, a 1080 px parent with 16 px side
            // padding gives an AT_MOST 1048 px width, while the height stays unspecified.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                                                               parent.getPaddingLeft() + parent.getPaddingRight(),
                                                               headerView.getLayoutParams().width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                                                                parent.getPaddingTop() + parent.getPaddingBottom(),
                                                                headerView.getLayoutParams().height);

            headerView.measure(childWidthSpec, childHeightSpec);

            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            headerViews.put(headerType, new WeakReference<>(newHeaderViewHolder));
        }

        return headerView;
    }

    public void invalidate() {
        headerViews.clear();
    }

    /**
     * Rebinds only an already cached holder, using the sticky binding; with no cached holder it
     * does nothing and creates no view.
     */
    public void updateHeader(int headerPos) {
        int headerType = adapter.getHeaderType(headerPos);

        //noinspection unchecked
        WeakReference<RecyclerView.ViewHolder> headerViewHolder =
                headerViews.get(headerType);

        RecyclerView.ViewHolder cachedHolder = headerViewHolder != null ? headerViewHolder.get() : null;
        if (cachedHolder != null) {
            adapter.onBindStickyHeaderViewHolder(cachedHolder, headerType);
        }
    }

    /**
     * Same lookup as updateHeader, but rebinds through onBindHeaderViewHolder instead of the
     * sticky binding.
     */
    public void updateHeaderStock(int headerPos) {
        int headerType = adapter.getHeaderType(headerPos);

        //noinspection unchecked
        WeakReference<RecyclerView.ViewHolder> headerViewHolder =
                headerViews.get(headerType);

        RecyclerView.ViewHolder cachedHolder = headerViewHolder != null ? headerViewHolder.get() : null;
        if (cachedHolder != null) {
            adapter.onBindHeaderViewHolder(cachedHolder, headerType);
        }
    }
}
