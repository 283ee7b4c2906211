/*
 * Flattens sections and their items into one adapter list and answers sticky header queries over
 * it. Each section's view type is registered with one shared delegate and doubles as the header
 * type. Items map to the type of the section containing them, and header binding finds the section
 * with that type.
 */
package com.evtetec.wdpro.support.sticky_header;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.GenericBaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.section.Section;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public abstract class StickyHeaderViewAdapter<T extends RecyclerViewType>
        extends GenericBaseRecyclerViewAdapter<T> implements StickyHeadersAdapter<RecyclerView.ViewHolder> {

    private final DelegateAdapter<? extends RecyclerView.ViewHolder, ? extends RecyclerViewType> stickyHeaderDelegateAdapter;

    protected StickyHeaderViewAdapter(Map<Integer, DelegateAdapter> delegateAdapterMap,
                                      DelegateAdapter<? extends RecyclerView.ViewHolder,
                    ? extends RecyclerViewType> stickyHeaderDelegateAdapter) {
        super(delegateAdapterMap);
        this.stickyHeaderDelegateAdapter = stickyHeaderDelegateAdapter;
    }

    /**
     * Despite the parameter name, it matches a Section whose view type equals the argument, which
     * the bind methods receive as a header type.
     */
    private Optional<T> getStickyHeaderViewType(int position) {
        return items.stream().filter(viewType -> viewType instanceof Section && viewType.getViewType() == position).findFirst();
    }

    @Override
    public int getHeaderType(int headerPosition) {
        // Worked case: items [S(type 7), a, b] and position 2 give b, found in S's items by
        // equals, so 7 is returned; an item in no section gives NO_STICKY_HEADER.
        T item = items.get(headerPosition);

        if (item instanceof Section) {
            return item.getViewType();
        } else {
            Optional<T> result =
                    items.stream().filter(t -> t instanceof Section && ((Section) t).getItems().contains(item))
                            .findFirst();

            if (result.isPresent()) return result.get().getViewType();
            else return NO_STICKY_HEADER;
        }
    }

    @Override
    public int getNextHeaderOffset() {
        return 0;
    }

    @Override
    public boolean isHeader(int headerPosition) {
        T item = items.get(headerPosition);
        return item instanceof Section;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerHolder, int headerPosition) {
        // The delegate is looked up by the same view type registered in the set methods, and
        // binding is skipped when no section has that type.
        getStickyHeaderViewType(headerPosition)
                .ifPresent(t -> delegateAdapters.get(headerPosition).onBindViewHolder(headerHolder, t));
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder headerHolder, int headerPosition) {
        // requireNonNull throws when no delegate is registered for the type, and the cast fails
        // unless that delegate implements StickyHeaderDelegateAdapter.
        getStickyHeaderViewType(headerPosition)
                .ifPresent(t -> ((StickyHeaderDelegateAdapter)Objects.requireNonNull(delegateAdapters.get(headerPosition)))
                        .onBindStickyHeaderViewHolder(headerHolder, t));
    }

    @SuppressWarnings("unchecked")
    public void setMixedItemsAndSectionsAndNotify(List<T> items) {
        this.items.clear();

        // A section is followed by its own items, so [x, S(5){a, b}] becomes [x, S, a, b] with
        // type 5 mapped to the sticky delegate.
        for (T item : items) {
            if (item instanceof Section) {
                Section section = (Section) item;
                delegateAdapters.put(section.getViewType(), stickyHeaderDelegateAdapter);
                this.items.add(item);
                this.items.addAll(section.getItems());
            } else {
                this.items.add(item);
            }
        }

        notifyDataSetChanged();

    }

    @SuppressWarnings("unchecked")
    public void setSectionsAndNotify(List<Section<T>> sections) {
        this.items.clear();
        for (Section section : sections) {
            delegateAdapters.put(section.getViewType(), stickyHeaderDelegateAdapter);
            ((List) this.items).add(section);
            this.items.addAll(section.getItems());
        }
        notifyDataSetChanged();
    }

}
