/*
 * Base pager adapter that records each instantiated page by position in a SparseArray, so
 * getViewAt returns the page live at a position, or null before it exists or after it is
 * destroyed. Subclasses create and remove pages; the final instantiateItem and destroyItem keep
 * the map in step.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import decoration.InputWatcher;

public abstract class SparseViewPagerAdapter extends PagerAdapter implements InputWatcher {

    protected SparseArray views = new SparseArray();

    @Override
    public Object getViewAt(int position){
        return views.get(position);
    }

    public abstract void removeItemView(ViewGroup container, int position, Object object);
    public abstract Object createItemView(ViewGroup container, int position);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        views.remove(position);
        removeItemView(container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object view = createItemView(container, position);
        views.put(position, view);
        return view;
    }
}
