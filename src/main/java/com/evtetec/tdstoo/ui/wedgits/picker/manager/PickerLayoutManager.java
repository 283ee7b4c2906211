/*
 * Base for the horizontal and vertical pickers: a linear layout manager that, once attached to a
 * window, keeps its RecyclerView for the subclasses' measurements and hooks a LinearSnapHelper to
 * it so flings settle with a child centered.
 */
package com.evtetec.tdstoo.ui.wedgits.picker.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public abstract class PickerLayoutManager extends LinearLayoutManager {

    protected RecyclerView recyclerView;
    protected LinearSnapHelper snapHelper;

    public PickerLayoutManager(Context context) {
        super(context);
        snapHelper = new LinearSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Integer position);
    }

}
