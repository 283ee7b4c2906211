package com.evtetec.wdpro.support.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AccessibilityDelegateAdapter;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

/**
 * I am an implementation of the DelegateAdapterDecorator abstract class.    We hold onto an AccessibilityDelegateAdapter
 * object so we can call its onBindViewHolderAccessibility() method whenever onBindViewHolder() is called on me, after
 * the decorated adapter has bound the view.   This lets that object set up the accessibility of the view created
 * by the onCreateViewHolder of the object I am decorating.
 */
public class AccessibilityDelegateDecorator extends DelegateAdapterDecorator {

  /**
   * Runs after the decorated adapter has bound the row.
   */
  private final AccessibilityDelegateAdapter accessibilityDelegateAdapter;

  public AccessibilityDelegateDecorator(DelegateAdapter delegateAdapter, AccessibilityDelegateAdapter accessibilityDelegateAdapter) {
    super(delegateAdapter);
    this.accessibilityDelegateAdapter = accessibilityDelegateAdapter;
  }

  /**
   * The order matters: the decorated adapter binds first, so accessibility setup sees the final
   * content of the row. Running it before would let the bind overwrite that setup.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
    super.onBindViewHolder(holder, item);
    accessibilityDelegateAdapter.onBindViewHolderAccessibility(holder, item);
  }
}
