/*
 * Shows a module's items in a GridLayout with a column count set by a resource, each item a
 * ContentItemView sized from the column width. bind hides the grid when there are no items.
 * Otherwise layoutItems clears the grid and rebuilds every child, connecting item clicks and
 * bundles to the listener. The header reports to the listener passed to bind.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import model.ModuleContent;
import model.ModuleItem;
import model.ModuleListener;

public class ThreeUpRectangularViewModule extends GlobalViewModule {

    @BindView(com.evtetec.tdstoo.R.id.containerGridLayout)
    protected GridLayout containerGridLayout;

    private List<ModuleItem> items = new ArrayList<>();

    public ThreeUpRectangularViewModule(Context context) {
        super(context);
        inflateLayout(context, R.layout.layout_three_up_rectangular_view);
    }

    public ThreeUpRectangularViewModule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context, R.layout.layout_three_up_rectangular_view);
    }

    public ThreeUpRectangularViewModule(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);
        inflateLayout(context, R.layout.layout_three_up_rectangular_view);
    }

    private void layoutItems(int availableWidth) {

        Resources resources = getResources();

        boolean isTablet = resources.getBoolean(R.bool.isTablet);

        // Remove any view previously added to this GridLayout
        containerGridLayout.removeAllViews();
        containerGridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);

        float heightRatio = (float) resources.getInteger(R.integer.threeUpRectangularHeightPercentage) / 100;
        int columns = resources.getInteger(R.integer.threeUpRectangularColumns);
        // Item height is a percentage of the column width. For example, 900 px, 3 columns and a
        // value of 75 give itemWidth 300 and a size of 225.
        int itemWidth = availableWidth / columns;
        float itemHeight = itemWidth * heightRatio;

        for (int i = 0; i < items.size(); ++i) {
            ModuleItem moduleItem = items.get(i);
            // Despite its name, row is the grid column index. Items fill the columns left to right
            // and then wrap, so with 3 columns item 4 lands in column 1.
            int row = i % columns;

            ItemViewConfig config = new ItemViewConfig(moduleItem, R.layout.layout_text_module_view);
            config.setStyle(0)
                    .setSize((int)itemHeight)
                    .setDividerVisible(false)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setBundleListener(this::onItemBundle);

            ContentItemView contentItemView = (ContentItemView) moduleItem.createView(getContext(), config);
            contentItemView.setOnClickListener(v -> onItemClick(moduleItem, v));
            containerGridLayout.addView(contentItemView);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            // On a tablet, width 0 together with the column weight of 1 makes the columns split
            // the width evenly. On a phone, each item fills its column.
            layoutParams.width = isTablet ? 0 : GridLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setGravity(Gravity.CENTER_HORIZONTAL);

            // Tablets give every item a bottom gap; phones give one to every item except the last.
            if (isTablet) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottom_margin);
            } else if (i != items.size() - 1) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottom_margin);
            }
            layoutParams.columnSpec = GridLayout.spec(row, 1f);

            // Only tablets get a left gap, and only for items outside the first column.
            if (isTablet) {
                if (row != 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(com.evtetec.wdpro.R.dimen.margin_10);
                }
            }
            contentItemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The listener must be non-null, because the item callbacks call it without a check. An empty
     * list hides the grid and skips layoutItems.
     */
    public void bind(ModuleContent data, ModuleListener listener, int availableWidth) {
        this.data = data;
        this.items = data.getItems();
        this.listener = listener;

        if (!ListUtils.isEmpty(items)) {
            containerGridLayout.setVisibility(VISIBLE);
            layoutItems(availableWidth);
        } else {
            containerGridLayout.setVisibility(GONE);
        }

        // The header callback uses the listener and data passed to this call rather than the
        // fields.
        setupHeader(R.layout.layout_global_module_header_view, bundle -> notifyHeaderClick(listener, data, bundle));
    }

    private static void notifyHeaderClick(ModuleListener listener, ModuleContent data, Bundle bundle) {
        listener.onHeaderClick(data, bundle);
    }

    private void onItemBundle(Bundle bundle) {
        this.listener.onHeaderClick(data, bundle);
    }

    private void onItemClick(ModuleItem item, View v) {
        this.listener.onItemClick(this.data, item);
    }
}
