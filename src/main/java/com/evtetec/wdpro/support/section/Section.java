package com.evtetec.wdpro.support.section;

import static com.google.common.collect.FluentIterable.from;
import static com.google.common.collect.Lists.newArrayList;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Entity representing a Group of {@link RecyclerViewType} and a header. This class is used in conjunction with
 * {@link SectionAdapter}.
 */
public class Section<T extends RecyclerViewType> implements FadeRecyclerViewType {

    /**
     * Marks textResId as unset; SectionAdapter then shows the plain text instead.
     */
    public static final int NO_ID = -1;

    private final int viewType;
    private int textResId = NO_ID;
    private int accessibilityResId;
    private final boolean countVisible;
    private final boolean showBottomLine;
    private final SectionUpdateListener<T> listener;
    @Nullable
    private final Comparator<T> comparator;
    private List<T> items;
    private String text;
    private boolean fade;

    public static class SectionBuilder<T extends RecyclerViewType> {
        private int viewType;
        private int textResId = NO_ID;
        private String text;
        private int accessibilityResId;
        private boolean countVisible;
        private boolean showBottomLine;
        private SectionUpdateListener<T> listener;
        private Comparator<T> comparator;
        private List<T> items;

        public Section<T> build() {
            return new Section<T>(this);
        }

        /**
         * mandatory
         * @param viewType new section view type
         */
        public SectionBuilder<T> viewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public SectionBuilder<T> textResId(int textResId) {
            this.textResId = textResId;
            return this;
        }

        public SectionBuilder<T> accessibilityResId(int accessibilityResId) {
            this.accessibilityResId = accessibilityResId;
            return this;
        }

        public SectionBuilder<T> countVisible(boolean countVisible) {
            this.countVisible = countVisible;
            return this;
        }

        public SectionBuilder<T> showBottomLine (boolean showBottomLine) {
            this.showBottomLine = showBottomLine;
            return this;
        }

        /**
         * mandatory if you expect to do notifications for this section
         * @param listener section listener
         */
        public SectionBuilder<T> listener(SectionUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * optional. Not setting a comparator means no sort will be applied
         * @param comparator section comparator
         */
        public SectionBuilder<T> comparator(Comparator<T> comparator) {
            this.comparator = comparator;
            return this;
        }

        public SectionBuilder<T> items(List<T> items) {
            this.items = items;
            return this;
        }

        public SectionBuilder<T> setText(String text) {
            this.text = text;
            return this;
        }

    }

    public Section(SectionBuilder<T> sectionBuilder) {
        this.viewType = sectionBuilder.viewType;
        this.textResId = sectionBuilder.textResId;
        this.accessibilityResId = sectionBuilder.accessibilityResId;
        this.countVisible = sectionBuilder.countVisible;
        this.showBottomLine = sectionBuilder.showBottomLine;
        this.listener = sectionBuilder.listener;
        this.comparator = sectionBuilder.comparator;
        this.text = sectionBuilder.text;
        // A given list is kept by reference, so add, addAll and init modify the caller's list
        // until add or addAll swap in a sorted copy.
        if(sectionBuilder.items == null) {
            items = Lists.newArrayList();
        } else {
            items = sectionBuilder.items;
        }
    }

    /**
     * Adds a single item to the section. This method will not notify the adapter about the new item.
     * It is up to the consumer to notify the adapter or use {@link #addAndNotify(RecyclerViewType t)}
     *
     * @param t item to be added
     * @return true if the section was previously empty. Returns false otherwise.
     */
    public boolean add(T t){
        boolean sectionWasEmpty = false;
        // Duplicates, by equals, are ignored and return false.
        if(!items.contains(t)) {
            // Emptiness is read before adding, because the listener must also insert the header
            // when the first item arrives.
            sectionWasEmpty = isEmpty();
            items.add(t);
            // Replaces items with a new list, so any list returned earlier by getItems stops being
            // live.
            items = this.sortedList(items);
        }
        return sectionWasEmpty;
    }

    /**
     * Adds a list of items to the section. This method will not notify the adapter about the new item.
     * It is up to the consumer to notify the adapter
     *
     * @param ts list of items to be added
     * @return true if the section was previously empty and at least one item was added. Returns false otherwise.
     */
    public boolean addAll(List<T> ts){
        // Captured before adding, for the same header decision as in add.
        boolean sectionWasEmpty = isEmpty();
        List<T> newTs = newArrayList();
        // Only items already in the section are skipped. Repeats within ts are all added; for
        // example, [a, a] on an empty section adds two.
        for(T t: ts){
            if(!items.contains(t)){
                newTs.add(t);
            }
        }
        items.addAll(newTs);
        items = this.sortedList(items);
        // True only for the first fill. For example, an empty section plus [a, b] gives true; an
        // empty section plus an empty ts gives false.
        return sectionWasEmpty && !newTs.isEmpty();
    }

    /**
     * Adds a list of items to the section and calls the corresponding notification method on the listener
     *
     * @param ts list of items to be added
     */
    public void addAllAndNotify(List<T> ts){
        // The listener receives ts as given, including items that were already present and not
        // added.
        boolean needsFullUpdate = this.addAll(ts);
        if (needsFullUpdate) {
            listener.notifyItemsAndHeaderInserted(this,ts);
        } else {
            listener.notifyItemsInserted(this, ts);
        }
    }

    /**
     * Adds a single item to the section and calls the corresponding notification method on the listener
     *
     * @param t item to be added
     */
    public void addAndNotify(T t){
        // A duplicate triggers no notification at all.
        if (!items.contains(t)) {
            boolean needsFullUpdate = this.add(t);
            if (needsFullUpdate) {
                listener.notifyItemAndHeaderInserted(this,t);
            } else {
                listener.notifyItemInserted(this, t);
            }
        }
    }

    /**
     * Does not notify the listener.
     */
    public void clear() {
        items.clear();
    }

    public boolean contains(T t){
        return items.contains(t);
    }

    public int getAccessibilityResId() {
        return accessibilityResId;
    }

    /**
     * @return returns the live collection
     */
    public List<T> getItems() {
        return items;
    }

    public String getText() {
        return this.text;
    }

    public int getTextResId() {
        return textResId;
    }

    @Override
    public int getViewType() {
        return viewType;
    }


    public int indexOf(T t){
        return items.indexOf(t);
    }

    /**
     * Unlike add, this refills the same list object, so earlier references from getItems stay
     * live. Does not notify.
     */
    public void init(Collection<T> ts){
        clear();
        items.addAll(this.sortedList(ts));
    }

    public boolean isCountVisible() {
        return countVisible;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Removes an item from the section. This method will not notify the adapter about the changes to the item.
     * It is up to the consumer to notify the adapter or use {@link #removeAndNotify(RecyclerViewType t)}
     *
     * Users of this method should consider the behavior of {@link ArrayList#remove(Object)}
     *
     * @param t item to be removed
     * @return true if the section is empty after the removal. Otherwise returns false.
     */
    public boolean remove(T t){
        // Removes only the first equal item. Returns true whenever the section ends up empty, even
        // if t was not present.
        if (items.contains(t)) {
            items.remove(t);
        }
        return isEmpty();
    }

    /**
     * Removes an item and calls the corresponding notification call on the listener
     *
     * @param t item to be removed
     */
    public void removeAndNotify(T t){
        // A notification is sent even if t was not in the section.
        boolean sectionEmpty = this.remove(t);
        if (sectionEmpty) {
            listener.notifyItemAndHeaderRemoved(this,t);
        } else {
            listener.notifyItemRemoved(this, t);
        }
    }

    /**
     * Removes a list of items and calls the corresponding notification call on the listener
     *
     * @param ts items to be removed
     */
    public void removeItemsAndNotify(List<T> ts){
        // The copy is taken before removal and passed on as given. removeAll drops every equal
        // occurrence.
        List<T> items = newArrayList(ts);
        this.items.removeAll(ts);
        boolean sectionEmpty = isEmpty();
        if (sectionEmpty) {
            listener.notifyItemsAndHeaderRemoved(this, items);
        } else {
            listener.notifyItemsRemoved(this, items);
        }
    }

    public void setAccessibilityResId(int accessibilityResId) {
        this.accessibilityResId = accessibilityResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public boolean shouldShowBottomLine() {
        return showBottomLine;
    }

    public int size(){
        return items.size();
    }

    public int sizeIncludingSection() {
        // The header counts as one row only when there are items. For example, 3 items give 4 rows
        // and 0 items give 0.
        return isEmpty() ? 0 : items.size() + 1;
    }

    private List<T> sortedList(Collection<T> list){
        // Always returns a new mutable list. Without a comparator, insertion order is kept. With
        // one, Guava's sorted immutable list rejects null items.
        return newArrayList(comparator != null ? newArrayList(from(list).toSortedList(comparator)) : newArrayList(list));
    }

    /**
     * Returns the first section with that view type, or absent.
     */
    public static <R extends Section> Optional<R> findSectionByViewType(List<R> roomList, final int viewType) {
        return FluentIterable.from(roomList).firstMatch(new Predicate<R>() {
            @Override
            public boolean apply(R r) {
                return r.getViewType() == viewType;
            }
        });
    }

    /**
     * Returns the first section holding an item equal to target, or absent.
     */
    public static <V extends RecyclerViewType, R extends  Section<V>> Optional<R> findSectionContaining(List<R> sectionList, final V target) {
        return FluentIterable.from(sectionList).firstMatch(new Predicate<R>() {
            @Override
            public boolean apply(R section) {
                return section.contains(target);
            }
        });
    }

    @Override
    public void setFade(boolean fade) {
        this.fade = fade;
    }

    @Override
    public boolean shouldFade() {
        return fade;
    }

    /**
     * Listener interface to notify adapters about changes in the sections
     */
    public interface SectionUpdateListener<S extends RecyclerViewType>{

        void notifyItemAndHeaderInserted(Section section, S s);

        void notifyItemsAndHeaderInserted(Section section, List<S> ss);

        void notifyItemInserted(Section section, S s);

        void notifyItemsInserted(Section section, List<S> ss);

        void notifyItemAndHeaderRemoved(Section section, S s);

        void notifyItemsAndHeaderRemoved(Section section, List<S> ss);

        void notifyItemRemoved(Section section, S s);

        void notifyItemsRemoved(Section section, List<S> ss);
    }

}
