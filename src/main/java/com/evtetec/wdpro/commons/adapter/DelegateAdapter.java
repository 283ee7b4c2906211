package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates holders of type H and binds items of type T to them.
 */
public interface DelegateAdapter<H extends RecyclerView.ViewHolder, T extends RecyclerViewType> {

    H onCreateViewHolder(ViewGroup parent);

    /**
     * @param holder the holder to be bound
     * @param object the data used for binding
     */
    void onBindViewHolder(H holder, T object);

    /**
     * Used for binding the item to a ViewHolder as well as performing/cancelling payloads.
     *
     * @param holder the holder to be bound
     * @param object the data used for binding
     * @param payloads an object used for computing an item used for diff util that contains payload information.
     *                 These are changes for a particular item that happen but do not change what is drawn.
     *
     *                 Payloads are separated into 3 general categories:
     *                  - null       : The item is invalid and needs to be fully bound
     *                  - empty      : The item is valid and we have no payloads to bind, the item is entirely bound
     *                  - not empty  : The item is valid and we have payloads to bind
     *
     *                  On some occasions, these objects can be batched in a list, and therefore iterated over. On
     *                  other occasions, it can be a single payload which must be casted.
     *
     *                  Therefore, this function uses an Object, which will reduce generics and casting
     *                  in implementations of this API.
     */
    default void onBindViewHolder(H holder, T _object, List<Object> payloads) {
        // By default payloads are ignored and a full bind always runs, so implementations that
        // don't override this redraw the whole item even for payload-only changes.
        onBindViewHolder(holder, _object);
    }
}
