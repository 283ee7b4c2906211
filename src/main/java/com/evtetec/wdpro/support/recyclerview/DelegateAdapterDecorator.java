/*
 * Base decorator that forwards view-holder creation and binding to the wrapped `DelegateAdapter`.
 * Subclasses override `onBindViewHolder` and call super so the wrapped adapter binds first, then
 * add their own behaviour on the same holder.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public abstract class DelegateAdapterDecorator<H extends RecyclerView.ViewHolder, T extends RecyclerViewType> implements DelegateAdapter<H, T> {
  private final DelegateAdapter delegateAdapter;

  protected DelegateAdapterDecorator(DelegateAdapter delegateAdapter) {
    this.delegateAdapter = delegateAdapter;
  }

  @Override
  public void onBindViewHolder(H holder, T item) {
    delegateAdapter.onBindViewHolder(holder, item);
  }

  @Override
  public H onCreateViewHolder(ViewGroup parent) {
    return (H) delegateAdapter.onCreateViewHolder(parent);
  }

}
