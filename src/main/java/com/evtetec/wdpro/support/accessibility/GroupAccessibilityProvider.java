/*
 * Reports a group's size and an item's position within it for accessibility text.
 */
package com.evtetec.wdpro.support.accessibility;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface GroupAccessibilityProvider<I extends RecyclerViewType> {
    int size(I i);

    int positionInGroup(I i);
}
