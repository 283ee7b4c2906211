/*
 * Lays out a module's items as a static GridLayout grid under a shared header. bindModule stores
 * the view model, listener and items, then either hides the grid for a null or empty list or
 * rebuilds it with layoutItems. Tablets put all items in one row; phones use one column, or two
 * once there are more than three items. Each item's click and link events go to the listener with
 * that item's own model.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.utils.Util;

import app.resources.DimenIds;
import app.resources.FeatureResources;
import app.resources.LayoutResources;

import app.ui.binding.LayoutSquareStackedViewBinding;

import java.util.ArrayList;
import java.util.List;

public class SquareStackedModuleView extends GlobalModuleView {
    
    /**
     * Replaced on each bindModule call and read by layoutItems.
     */
    private List items = new ArrayList<>();
    protected GridLayout gridLayout;
    
    public SquareStackedModuleView(Context context) {
        super(context);
        initView(context);
    }
    
    public SquareStackedModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public SquareStackedModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        LayoutSquareStackedViewBinding binding = LayoutSquareStackedViewBinding.inflate(LayoutInflater.from(context), this, true);
        Resources resources = getResources();
        
        isTablet = resources.getBoolean(FeatureResources.isTablet);
        footerView = binding.stackContainer;
        textModule = binding.textModuleView;
        gridLayout = binding.containerGridLayout;
    }
    
    /**
     * Rebuilds the grid from scratch on every call. It needs at least one item: on a tablet an
     * empty list gives zero columns, and calculateItemWidth would then divide by zero. bindModule
     * prevents this case.
     */
    private void layoutItems(int width) {
        Resources resources = getResources();
        int itemCount = items.size();
        boolean isTablet = resources.getBoolean(FeatureResources.isTablet);
        int columnCount = isTablet ? itemCount : (itemCount > 3 ? 2 : 1);
        // Rows are the ceiling of items over columns. On a phone, 5 items give 2 columns and (5 +
        // 1) / 2 = 3 rows, and 3 items give 1 column and 3 rows.
        int rowCount = isTablet ? 1 : (itemCount + columnCount - 1) / columnCount;
        int itemWidth = calculateItemWidth(width, columnCount, itemCount);
        
        gridLayout.removeAllViews();
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        gridLayout.setColumnCount(columnCount);
        gridLayout.setRowCount(rowCount);
        
        for (int i = 0; i < itemCount; i++) {
            final int column = i % columnCount;
            final int row = i / columnCount;
            ModuleItemViewModel itemModel = (ModuleItemViewModel) items.get(i);
            ModuleItemBuilder builder = new ModuleItemBuilder(itemModel, LayoutResources.layout_text_square_stacked_module_view);
            
            builder.setMarginBottom(0)
                    .setMaxLines(itemWidth)
                    .setListener((bundle, model) -> forwardLinkClick(itemModel, bundle, model));
            View itemView = itemModel.getView(getContext(), builder);
            itemView.setOnClickListener(v -> forwardItemClick(itemModel, v));
            gridLayout.addView(itemView, i);
            
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A width of 0 combined with a column weight of 1 makes the columns split the row
            // evenly.
            layoutParams.width = 0;
            layoutParams.setGravity(Gravity.CENTER);
            layoutParams.columnSpec = GridLayout.spec(column, 1f);
            layoutParams.rowSpec = GridLayout.spec(row);
            
            // Spacing goes only between items: a left margin on every column but the first, and on
            // phones a bottom margin on every row but the last. Tablets switch to the half margin
            // when there are more than three items.
            if (isTablet) {
                if (column != 0) { //only left margin
                    int leftMarginId = itemCount > 3 ? DimenIds.default_margin_half : DimenIds.bottom_margin;
                    layoutParams.leftMargin = resources.getDimensionPixelSize(leftMarginId);
                }
            } else {
                if (column != 0) {
                    layoutParams.leftMargin = resources.getDimensionPixelSize(DimenIds.bottom_margin);
                }
                if (row < rowCount - 1) {
                    layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenIds.bottom_margin);
                }
            }
            itemView.setLayoutParams(layoutParams);
        }
    }
    
    /**
     * Subtracts two outer recycleViewMargin paddings and one gap per pair of neighbouring columns,
     * then divides by the column count. For example, width 1080, padding 16 and gap 16 with 2
     * columns gives (1080 − (32 + 16)) / 2 = 516. The gap dimension matches the left margins that
     * layoutItems applies.
     */
    private int calculateItemWidth(int width, int columnCount, int itemCount) {
        Resources resources = getResources();
   
        boolean isTablet = resources.getBoolean(FeatureResources.isTablet);
        int horizontalPadding = resources.getDimensionPixelOffset(DimenIds.recycleViewMargin) * 2;
        
        int marginId = isTablet && itemCount > 3 ? DimenIds.default_margin_half : DimenIds.bottom_margin;
        int interItemPadding = resources.getDimensionPixelSize(marginId) * (columnCount - 1);
        
        return (width - (horizontalPadding + interItemPadding)) / columnCount;
    }
    
    public void bindModule(HomepageViewModel viewModel, ModuleItemListener listener, int itemWidth) {
        this.viewModel = viewModel;
        items = viewModel.getItemViewModels();
        this.listener = listener;
        
        // A null or empty list hides the grid, so layoutItems never runs with zero items.
        if (!Util.isArrayNullOrEmpty(items)) {
            gridLayout.setVisibility(VISIBLE);
            layoutItems(itemWidth);
        } else {
            gridLayout.setVisibility(GONE);
        }
        setupHeader(LayoutResources.layout_global_module_header_view, (bundle, model) -> notifyLinkClick(listener, viewModel, bundle, model));
    }
    
    private static void notifyLinkClick(ModuleItemListener listener, HomepageViewModel viewModel, Bundle bundle, ModuleItemViewModel model) {
        listener.onLinkClick(viewModel, bundle, model);
    }
    
    /**
     * Ignores the model the builder passes back and sends the item this view was built for.
     * listener is called without a null check, so bindModule must receive a non-null one.
     */
    private void forwardLinkClick(ModuleItemViewModel itemModel, Bundle bundle, ModuleItemViewModel model) {
        listener.onLinkClick(viewModel, bundle, itemModel);
    }
    
    private void forwardItemClick(ModuleItemViewModel itemModel, View v) {
        listener.onItemClick(viewModel, itemModel);
    }
}
