/*
 * Base listener with empty bodies for all eight section update callbacks, so a subclass overrides
 * only the insert or remove notifications it needs; any callback left alone ignores the event.
 */
package com.evtetec.wdpro.support.section;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

import java.util.List;

public abstract class SectionUpdateListenerAdapter<S extends RecyclerViewType> implements Section.SectionUpdateListener<S>{
    @Override
    public void notifyItemAndHeaderInserted(Section section, S s) {

    }

    @Override
    public void notifyItemsAndHeaderInserted(Section section, List<S> ss) {

    }

    @Override
    public void notifyItemInserted(Section section, S s) {

    }

    @Override
    public void notifyItemsInserted(Section section, List<S> ss) {

    }

    /**
     * Section.removeAndNotify calls this when the removal leaves the section empty, so the header
     * row must go too.
     */
    @Override
    public void notifyItemAndHeaderRemoved(Section section, S s) {

    }

    @Override
    public void notifyItemsAndHeaderRemoved(Section section, List<S> ss) {

    }

    @Override
    public void notifyItemRemoved(Section section, S s) {

    }

    @Override
    public void notifyItemsRemoved(Section section, List<S> ss) {

    }
}
