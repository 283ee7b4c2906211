/*
 * Lays a module's items out in a GridLayout whose shape depends on the item count and the isTablet
 * flag, then connects item clicks, item bundles and the header to the listener. bind hides the
 * grid when there are no items. Otherwise layoutItems clears the grid and rebuilds every child
 * view. Widths come from computeItemWidth, which subtracts the same gap that layoutItems later
 * puts between items.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;

import com.evtetec.tdstoo.R;
import com.evtetec.tdstoo.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import model.ModuleContent;
import model.ModuleItem;
import model.ModuleListener;

public class SquareStackedViewModule extends GlobalViewModule {

    @BindView(com.evtetec.tdstoo.R.id.containerGridLayout)
    protected GridLayout containerGridLayout;

    private List<ModuleItem> items = new ArrayList<>();

    public SquareStackedViewModule(Context context) {
        super(context);
        inflateLayout(context, R.layout.layout_square_stacked_view);
    }

    public SquareStackedViewModule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context, R.layout.layout_square_stacked_view);
    }

    public SquareStackedViewModule(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);
        inflateLayout(context, R.layout.layout_square_stacked_view);
    }

    private void layoutItems(int availableWidth) {
        Resources resources = getResources();
        int itemCount = items.size();

        boolean isTablet = resources.getBoolean(R.bool.isTablet);
        // rows ends up as the number of grid columns, and columns as the number of grid rows. On a
        // phone, 2 items give 1 and 2, which stacks them; 5 items give 2 and 3. On a tablet, 5
        // items give 5 and 1, which is a single row.
        int rows = isTablet ? itemCount : (itemCount > 3 ? 2 : 1);
        int columns = isTablet ? 1 : (itemCount > 3 ? (itemCount + 1) / 2 : itemCount);
        int itemWidth = computeItemWidth(availableWidth, rows, itemCount);

        // Remove any view previously added to this GridLayout
        containerGridLayout.removeAllViews();
        containerGridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);

        // These are set crosswise, matching the loop, which uses row as the column index and
        // column as the row index.
        containerGridLayout.setColumnCount(rows);
        containerGridLayout.setRowCount(columns);

        for (int i = 0; i < itemCount; i++) {
            // With rows 2, item 3 gets row 1 and column 1, so it lands in the second grid column
            // of the second grid row.
            int row = i % rows;
            int column = i / rows;


            final ModuleItem moduleItem = items.get(i);

            ItemViewConfig config = new ItemViewConfig(moduleItem, R.layout.layout_text_module_view);
            config.setStyle(0)
                    .setSize(itemWidth)
                    .setBundleListener(this::onItemBundle);

            final View view = moduleItem.createView(getContext(), config);
            view.setOnClickListener(v -> onItemClick(moduleItem, v));

            // Add the new item view so that the first view is added first, second second etc
            containerGridLayout.addView(view, i);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = 0; // Will be stretched on columns
            layoutParams.setGravity(Gravity.CENTER);
            // Weight 1 makes the grid columns share the width equally, and the zero width relies
            // on that.
            layoutParams.columnSpec = GridLayout.spec(row, 1f);
            layoutParams.rowSpec = GridLayout.spec(column);


            // Items outside the first grid column get a left gap. On a tablet with more than 3
            // items the gap is default_margin_half, otherwise bottom_margin, which is the same
            // choice computeItemWidth makes.
            if (isTablet) {
                if (row != 0) {
                    layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin);
                    if (itemCount > 3) {
                        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.default_margin_half);
                    }
                }
            } else {
                if (row != 0) {
                    layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.bottom_margin);
                }

                // On a phone, every grid row except the last gets a bottom gap; tablets get none.
                if (column < columns - 1) {
                    layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bottom_margin);
                }
            }

            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes the gaps between the rows count of side-by-side items and twice recycleViewMargin off
     * the width, then divides the rest. For example, 1000 px with rows 2, a 16 px gap and a 16 px
     * recycleViewMargin gives (1000 - 16 - 32) / 2 = 476. Integer division drops any remainder.
     */
    private int computeItemWidth(int availableWidth, int rows, int itemCount) {
        Resources resources = getResources();

        boolean isTablet = resources.getBoolean(R.bool.isTablet);
        int itemMarginRes = R.dimen.bottom_margin;
        if (isTablet) {
            if (itemCount > 3) {
                itemMarginRes = R.dimen.default_margin_half;
            }
        }
        int itemMargin = isTablet ? resources.getDimensionPixelSize(itemMarginRes) : resources.getDimensionPixelSize(R.dimen.bottom_margin);
        int recycleViewMargin = resources.getDimensionPixelOffset(R.dimen.recycleViewMargin) * 2;

        return (availableWidth - (itemMargin * (rows - 1)) - (recycleViewMargin)) / rows;
    }

    /**
     * The listener must be non-null, because the item callbacks call it without a check. With an
     * empty item list the grid is hidden and layoutItems is skipped.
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

    private void onItemClick(ModuleItem item, View view) {
        this.listener.onItemClick(this.data, item);
    }
}
