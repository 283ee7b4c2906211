/*
 * Lays out a module's items in a GridLayout whose column count comes from an integer resource,
 * under a shared header. bindModule stores the view model, listener and items, then hides the grid
 * for a null or empty list or rebuilds it with layoutItems. Each item is built with center-crop
 * scaling and a height derived from the width. Its click and link events go to the listener with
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
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.HomepageViewModel;
import com.evtetec.tdstoo.ui.models.ModuleItemListener;
import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;
import com.evtetec.tdstoo.utils.Util;

import app.resources.DimenIds;
import app.resources.DimenResources;
import app.resources.FeatureResources;
import app.resources.LayoutResources;

import app.ui.binding.LayoutThreeUpRectangularViewBinding;

import java.util.ArrayList;
import java.util.List;

public class ThreeUpRectangularModuleView extends GlobalModuleView {
    
    private List items = new ArrayList<>();
    protected GridLayout gridLayout;
    
    public ThreeUpRectangularModuleView(Context context) {
        super(context);
        initView(context);
    }
    
    public ThreeUpRectangularModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public ThreeUpRectangularModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    
    private void initView(Context context) {
        LayoutThreeUpRectangularViewBinding binding = LayoutThreeUpRectangularViewBinding.inflate(LayoutInflater.from(context), this, true);
        isTablet = getResources().getBoolean(FeatureResources.isTablet);
        footerView = binding.containerLayout;
        textModule = binding.textModule;
        gridLayout = binding.gridLayout;
    }
    
    /**
     * Clears and rebuilds every item view on each call; each item's column is i % columnCount.
     */
    private void layoutItems(int width) {
        Resources resources = getResources();
        boolean isTablet = resources.getBoolean(FeatureResources.isTablet);
        
        gridLayout.removeAllViews();
        gridLayout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        
        float itemHeight;
        // Turns the integer percentage resource into a fraction; for example, 50 becomes 0.5.
        float heightRatio = resources.getInteger(DimenResources.threeUpRectangularHeightPercentage) / 100.f;
        int columnCount = resources.getInteger(DimenResources.threeUpRectangularColumns);
        // width / columnCount is integer division done before the float multiply. Width 1001, 3
        // columns and ratio 0.5 give 333 × 0.5 = 166.5, which becomes 166 when cast for
        // setMaxLines.
        itemHeight = width / columnCount * heightRatio;
        
        for (int i = 0; i < items.size(); i++) {
            ModuleItemViewModel itemModel = (ModuleItemViewModel) items.get(i);
            final int column = i % columnCount;
            ModuleItemBuilder builder = new ModuleItemBuilder(itemModel, LayoutResources.layout_text_three_up_rectangular_module_view);
            
            builder.setMarginBottom(0)
                    .setMaxLines((int) itemHeight)
                    .setVisible(false)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setListener((bundle, model) -> forwardLinkClick(itemModel, bundle, model));
            
            // The cast requires getView to return a ContentItemView for this builder; any other
            // view type throws ClassCastException.
            ContentItemView itemView = (ContentItemView) itemModel.getView(getContext(), builder);
            itemView.setOnClickListener(v -> forwardItemClick(itemModel, v));
            gridLayout.addView(itemView);
            
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // On tablets, width 0 plus the column weight below makes the columns share the row
            // equally. On phones, each item stretches to the full width.
            layoutParams.width = isTablet ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.setGravity(Gravity.CENTER_HORIZONTAL);
            
            // Tablets give every item a bottom margin. Phones skip it on the last item, so no gap
            // follows the list.
            if (isTablet) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenIds.bottom_margin);
            } else if (i != items.size() - 1) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenIds.bottom_margin);
            }
            layoutParams.columnSpec = GridLayout.spec(column, 1f);
            //only left margin
            if (isTablet && column != 0) {
                layoutParams.leftMargin = getResources().getDimensionPixelSize(DimenIds.margin_10);
            }
            itemView.setLayoutParams(layoutParams);
        }
    }
    
    public void bindModule(HomepageViewModel viewModel, ModuleItemListener listener, int itemWidth) {
        this.viewModel = viewModel;
        this.items = viewModel.getItemViewModels();
        this.listener = listener;
        
        // A null or empty list hides the grid, so layoutItems never runs without items.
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
     * The model the builder passes back is ignored, and the item this view was built for is sent
     * instead. listener is called without a null check.
     */
    private void forwardLinkClick(ModuleItemViewModel itemModel, Bundle bundle, ModuleItemViewModel model) {
        listener.onLinkClick(viewModel, bundle, itemModel);
    }
    
    private void forwardItemClick(ModuleItemViewModel itemModel, View v) {
        listener.onItemClick(viewModel, itemModel);
    }
}
