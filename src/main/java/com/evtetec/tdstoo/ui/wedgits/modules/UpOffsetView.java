/*
 * Base for grid modules that place module items in a GridLayout, with subclasses supplying the
 * column count, the on-screen limit, the height percentage, per-item configuration and the layout
 * loop. bind stores the content, reverses the items for layout type 2, shows or hides the grid,
 * then sets up the header. layoutContainer clears the grid, computes the item spacing, and calls
 * the subclass's layoutItems. That loop creates each view through addItemView, which applies the
 * shared configuration and then the subclass's configureItem.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import content.ModuleContent;
import content.ModuleItem;
import content.ModuleListener;

/**
 * Base class for offset view modules such as TwoUpOffsetViewModule
 */
public abstract class UpOffsetView extends GlobalViewModule {
    @BindView(R.id.containerGridLayout)
    protected GridLayout containerGridLayout;

    /**
     * Assigned in the constructor before the abstract getters run, so subclass overrides that read
     * resources find it set.
     */
    protected Resources resources;
    /**
     * Starts empty, so layoutItems run before bind iterates nothing.
     */
    protected List<ModuleItem> items = new ArrayList<>();
    protected final int columns;
    protected final int itemsOnScreenLimit;
    protected float itemSpacing;
    protected int availableWidth;
    protected float itemHeightRatio;
    protected boolean reverseOrder;
    protected boolean isTablet2;
    protected int tabletMargin;

    protected UpOffsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = getResources();
        columns = getColumns();
        itemsOnScreenLimit = getItemsOnScreenLimit();
        isTablet2 = resources.getBoolean(R.bool.isTablet);
        // The tablet margin is the list margin times an integer resource; on other devices it is
        // 0, so no width is removed.
        tabletMargin = isTablet2? resources.getDimensionPixelOffset(R.dimen.recycleViewMargin) * resources.getInteger(R.integer.two): 0;
    }

    public void bind(int layoutType, ModuleContent moduleContent, ModuleListener listener, int containerWidth) {
        // layout type 2 shows the items in reverse order
        reverseOrder = layoutType == 2;
        this.data = moduleContent;
        this.items = moduleContent.getItems();
        this.listener = listener;
        this.availableWidth = containerWidth;

        // An empty item list hides the grid and skips layout, but the header is still set up.
        if (!ListUtils.isEmpty(items)) {
            reverseItems(reverseOrder);
            this.containerGridLayout.setVisibility(View.VISIBLE);
            layoutContainer();
        } else {
            this.containerGridLayout.setVisibility(View.GONE);
        }
        setupHeader(R.layout.layout_global_module_header_view, bundle -> notifyHeaderBound(listener, moduleContent, bundle));
    }

    protected void layoutContainer() {
        containerGridLayout.removeAllViews();
        containerGridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        this.itemHeightRatio = getItemHeight() / 100f;
        // Removes the tablet margin from availableWidth itself, so this must follow bind, which
        // resets the width. For example, 1000 px with a 40 px margin and a 0.5 ratio leaves 960 px
        // and gives 480 spacing.
        this.itemSpacing = (this.availableWidth -= tabletMargin) * itemHeightRatio;
        layoutItems();
    }

    /**
     * The height argument is used both as the configured width and as the view's maximum height.
     * The view is returned so the caller can attach layout params.
     */
    protected ContentItemView addItemView(int height, ModuleItem item, int position) {
        ItemViewConfig itemViewConfig = new ItemViewConfig(item, R.layout.layout_text_module_view);
        itemViewConfig.setStyle(0)
                .setWidth(height)
                .setFullWidth(false)
                .setScaleType(isTablet2? ImageView.ScaleType.CENTER_CROP: ImageView.ScaleType.FIT_CENTER)
                .setMaxLines(1)
                .setMargin(getResources().getDimensionPixelSize(R.dimen.margin_20))
                .setBundleAction(this::dispatchBundle);

        // Runs after the shared settings, so the subclass can override any of them for this
        // position.
        configureItem(itemViewConfig, position);

        // The cast assumes the view that createView returns for this config is a ContentItemView.
        ContentItemView contentItemView = (ContentItemView) item.createView(getContext(), itemViewConfig);
        contentItemView.setMaxHeight(height);
        contentItemView.setOnClickListener(o -> onItemClick(item, o));
        containerGridLayout.addView(contentItemView);
        return contentItemView;
    }

    private static void notifyHeaderBound(ModuleListener listener, ModuleContent moduleContent, Bundle extras) {
        listener.onBundle(moduleContent, extras);
    }

    private void dispatchBundle(Bundle extras) {
        listener.onBundle(data, extras);
    }

    private void onItemClick(ModuleItem item, View v) {
        listener.onItemClick(data, item);
    }

    protected void reverseItems(boolean reverseOrder) {
        if (reverseOrder) {
            // Reverses the list in place, the same list that layoutItems later reads by index.
            Collections.reverse(items);
        }
    }

    //Methods requiring subclass implementation
    protected abstract int getColumns();
    protected abstract int getItemsOnScreenLimit();
    protected abstract int getItemHeight();
    protected abstract void layoutItems();
    protected abstract void configureItem(ItemViewConfig itemViewConfig,int position);
}
