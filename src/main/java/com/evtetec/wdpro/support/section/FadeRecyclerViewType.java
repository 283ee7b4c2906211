/*
 * Item type carrying a settable fade flag for RecyclerView binding.
 */
package com.evtetec.wdpro.support.section;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface FadeRecyclerViewType extends RecyclerViewType {

    void setFade(boolean fade);

    boolean shouldFade();
}
