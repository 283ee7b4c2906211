/*
 * Binds a content module to a ContentItemView through an ItemViewConfig with a fixed text-module
 * layout and style 0. The view's bundle callbacks and clicks are forwarded to a ModuleListener.
 */
package com.evtetec.tdstoo.ui.adapters.holders;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.ui.adapters.ModulesAdapter;
import com.evtetec.tdstoo.ui.wedgits.modules.ContentItemView;
import com.evtetec.tdstoo.ui.wedgits.modules.ItemViewConfig;

import modules.ContentModule;

/**
 * Holds one content module row. The position of the row currently bound is passed into the item
 * config on every bind.
 */
public class ContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.evtetec.tdstoo.R.id.squareContentItem)
    protected ContentItemView contentItemView;

    /**
     * Starts as the constructor argument but is overwritten by getLayoutPosition() on each bind,
     * so the constructor value is seen only before the first bind.
     */
    private int position;

    public ContentViewHolder(View view, int position) {
        super(view);
        ButterKnife.bind(this, view);

        this.position = position;
    }

    public void bind(ContentModule item, final ModulesAdapter.ModuleListener listener) {
        // getLayoutPosition() returns RecyclerView.NO_POSITION (-1) if the holder has no layout
        // position when bind runs.
        position = getLayoutPosition();
        ItemViewConfig config = new ItemViewConfig(item, R.layout.layout_text_module_view);
        config.setStyle(0)
                .setPosition(position)
                .setOnBundleListener(bundle -> dispatchBundle(listener, bundle));

        contentItemView.setup(config);
        contentItemView.setOnClickListener(v -> dispatchClick(listener, item, v));
    }

    /**
     * A null listener drops the bundle silently, and the click path below does the same, so bind
     * accepts a null listener.
     */
    private static void dispatchBundle(final ModulesAdapter.ModuleListener listener, final Bundle bundle) {
        if (listener != null) {
            listener.onBundleReady(bundle);
        }
    }

    private static void dispatchClick(final ModulesAdapter.ModuleListener listener, final ContentModule item, final View v) {
        if (listener != null) {
            listener.onModuleClick(item);
        }
    }
}
