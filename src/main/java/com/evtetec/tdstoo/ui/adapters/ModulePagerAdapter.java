/*
 * Pages a list of ModuleItemViewModel items: setItems stores the items and callbacks,
 * createItemView gets a builder from the callbacks, lets the model build the page view and adds it
 * to the container. Clicks go back through the callbacks, and the view itself is the key object
 * returned to the pager.
 */
package com.evtetec.tdstoo.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.ui.wedgits.modules.ModuleItemBuilder;

import java.util.ArrayList;
import java.util.List;

public class ModulePagerAdapter extends SparseViewPagerAdapter {
    private final Context context;
    private List items = new ArrayList();
    private ModuleCallbacks callbacks;

    public ModulePagerAdapter(Context context) {
        this.context = context;
    }

    public interface ModuleCallbacks {
        void onItemClick(ModuleItemViewModel moduleItemViewModel);

        ModuleItemBuilder createView(ModuleItemViewModel model);
    }

    private void onItemClicked(ModuleItemViewModel model, View view) {
        callbacks.onItemClick(model);
    }


    @Override
    public void removeItemView(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object createItemView(ViewGroup container, int position) {
        // callbacks is set only by setItems, so pages must not be created before it runs.
        final ModuleItemViewModel model = (ModuleItemViewModel) items.get(position);
        View view = model.getView(context, callbacks.createView(model));
        // Pages whose model disables main navigation get no click listener.
        if (model.isMainNavigationEnable()) {
            view.setOnClickListener((v) -> onItemClicked(model, v));
        }
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setItems(List list, ModuleCallbacks callbacks) {
        this.callbacks = callbacks;
        // Copies into a new list, so later changes to the caller's list don't reach the adapter
        // until setItems runs again.
        items = new ArrayList();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
