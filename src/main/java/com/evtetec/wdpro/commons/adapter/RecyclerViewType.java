package com.evtetec.wdpro.commons.adapter;

/**
 * An item of a delegate-based RecyclerView adapter; its view type picks the DelegateAdapter that
 * creates and binds its view.
 */
public interface RecyclerViewType {
    int getViewType();
}
