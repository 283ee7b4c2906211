/*
 * Fans pull-to-refresh UI callbacks out to several handlers by chaining holders into a singly
 * linked list with one handler per node. The head is the object callers keep and invoke.
 * addHandler fills an empty head first; otherwise it appends a new tail node, unless the same
 * instance is already linked. removeHandler unlinks matching nodes and returns the possibly new
 * head, which callers must keep in place of the old reference. Each callback walks from this node
 * to the tail in insertion order and skips nodes that hold no handler.
 */
package com.evtetec.wdpro.support.widget.pull_to_refresh.handler;

import com.evtetec.wdpro.support.widget.pull_to_refresh.indicator.PtrIndicator;
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer;

public class PtrUIHandlerHolder implements PtrUIHandler {
    private PtrUIHandler ptrHandler;
    private PtrUIHandlerHolder ptrHandlerHolder;

    private PtrUIHandlerHolder() {

    }

    /**
     * Walks to the tail and stops early if the handler instance is already linked, so the same
     * object is never registered twice. With A→B, adding B changes nothing and adding C gives
     * A→B→C. The head node itself never changes.
     */
    public static void addHandler(PtrUIHandlerHolder holder, PtrUIHandler handler) {
        if (handler == null || holder == null) {
            return;
        }

        if (holder.ptrHandler == null) {
            holder.ptrHandler = handler;
            return;
        }
        while (holder != null) {
            if (holder.contains(handler)) {
                return;
            }
            if (holder.ptrHandlerHolder == null) {
                break;
            }
            holder = holder.ptrHandlerHolder;
        }

        PtrUIHandlerHolder newHolder = new PtrUIHandlerHolder();
        newHolder.ptrHandler = handler;
        holder.ptrHandlerHolder = newHolder;
    }

    private boolean contains(PtrUIHandler handler) {
        // Matches by reference identity, not by equals.
        return this.ptrHandler != null && ptrHandler == handler;
    }

    public static PtrUIHandlerHolder create() {
        return new PtrUIHandlerHolder();
    }

    private PtrUIHandler getHandler() {
        return ptrHandler;
    }

    /**
     * False only for an empty holder, such as one from create or the fresh holder removeHandler
     * returns after removing everything.
     */
    public boolean hasHandler() {
        return ptrHandler != null;
    }

    @Override
    public void onUIPositionChange(PtrBaseContainer container, boolean isUnderTouch, byte status, PtrIndicator ptrUIHandlerHolder) {
        // The do-while starts at this node, so the head's handler runs first, then each following
        // node in order.
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIPositionChange(container, isUnderTouch, status, ptrUIHandlerHolder);
            }
        } while ((current = current.ptrHandlerHolder) != null);
    }

    @Override
    public void onUIRefreshBegin(PtrBaseContainer container) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshBegin(container);
            }
        } while ((current = current.ptrHandlerHolder) != null);
    }

    /**
     * Unlinks every node holding this instance and returns the head to use from then on. For
     * A→B→C, removing B links A to C, and removing A makes B the head. Each detached node has its
     * link cleared.
     */
    public static PtrUIHandlerHolder removeHandler(PtrUIHandlerHolder holder, PtrUIHandler handler) {
        if (handler == null || holder == null || holder.ptrHandler == null) {
            return holder;
        }

        PtrUIHandlerHolder head = holder;
        PtrUIHandlerHolder previous = null;

        do {
            if (holder.contains(handler)) {
                if (previous == null) {
                    head = holder.ptrHandlerHolder;
                    holder.ptrHandlerHolder = null;
                    holder = head;
                } else {
                    previous.ptrHandlerHolder = holder.ptrHandlerHolder;
                    holder.ptrHandlerHolder = null;
                    holder = previous.ptrHandlerHolder;
                }
            } else {
                previous = holder;
                holder = holder.ptrHandlerHolder;
            }
        } while (holder != null);
        // When every node was removed the head is null, so a new empty holder is returned instead
        // and callers never get null.
        return head == null ? new PtrUIHandlerHolder() : head;
    }

    @Override
    public void onUIRefreshComplete(PtrBaseContainer frame) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIRefreshComplete(frame);
            }
        } while ((current = current.ptrHandlerHolder) != null);
    }

    @Override
    public void onUIRefreshPrepare(PtrBaseContainer frame) {
        PtrUIHandlerHolder current = this;
        // Unlike the other callbacks, this one dispatches nothing when the head holds no handler,
        // without looking at later nodes.
        if (current.hasHandler()) {
            do {
                PtrUIHandler uiHandler = current.getHandler();
                if (uiHandler != null) {
                    uiHandler.onUIRefreshPrepare(frame);
                }
            } while ((current = current.ptrHandlerHolder) != null);
        }
    }

    @Override
    public void onUIReset(PtrBaseContainer frame) {
        PtrUIHandlerHolder current = this;
        do {
            PtrUIHandler uiHandler = current.getHandler();
            if (uiHandler != null) {
                uiHandler.onUIReset(frame);
            }
        } while ((current = current.ptrHandlerHolder) != null);
    }
}
