/*
 * Supplies the three-item offset variant of UpOffsetModuleView: its integer resources for height,
 * column count and on-screen limit, plus the placement of each item. On tablets one item spans two
 * grid rows and the other two stack beside it. The reversed flag moves the large item from index 0
 * to index 2, and populateItems sets heights to match. On phones, items get only a width and a
 * left margin.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;

import app.resources.DimenIds;
import app.resources.DimenResources;
import app.resources.FeatureResources;

import app.ui.binding.TextModuleGridBinding;

public class ThreeUpOffsetModuleView extends UpOffsetModuleView {
    
    public ThreeUpOffsetModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        TextModuleGridBinding binding = TextModuleGridBinding.inflate(LayoutInflater.from(context), this, true);
        tabletLayout = getResources().getBoolean(FeatureResources.isTablet);
        footerView = binding.contentContainer;
        textModule = binding.textModule;
        gridLayout = binding.containerGrid;
    }
    
    @Override
    protected int getItemHeight() {
        return resources.getInteger(DimenResources.threeUpShortOffsetHeightPercentage);
    }
    
    @Override
    protected int getColumns() {
        return resources.getInteger(DimenResources.threeUpOffsetColumns);
    }
    
    @Override
    protected int getItemsOnScreenLimit() {
        return resources.getInteger(DimenResources.three);
    }
    
    @Override
    protected void populateItems() {
        for (int i = 0; i < itemViewModels.size(); i++) {
            // Items at or past itemsOnScreenLimit are never shown.
            if (i >= itemsOnScreenLimit) break;
            
            ModuleItemViewModel model = itemViewModels.get(i);
            if (tabletLayout) {
                // The two items beside the large one get the short height
                boolean isReversed = reversed;
                // When not reversed, index 0 is large and indexes 1 and 2 are short. When
                // reversed, 0 and 1 are short and 2 is large, which matches the row spans in
                // applyGridSpec. With availableWidth 1000, a short item is 250 px tall.
                if (isReversed && (i == 0 || i == 1) || !isReversed && i != 0) {
                    itemHeightPx = (float) availableWidth * 0.25f;
                } else {
                    itemHeightPx = (float) availableWidth * itemHeightRatio;
                }
            }
            // On phones itemHeightPx is not changed in this loop, so every item gets the same
            // height.
            createItemView((int) itemHeightPx, model, i).setLayoutParams(createLayoutParams(availableWidth, i));
        }
    }
    
    @Override
    protected void configureItemBuilder(ModuleItemBuilder builder, int index) { }
    
    private GridLayout.LayoutParams createLayoutParams(int availableWidth, int index) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // Each item takes threeUpOffsetItemRegularWidth percent of the width; for example, 48 with
        // 1000 px gives 480 px.
        layoutParams.width = (int) (availableWidth * (resources.getInteger(DimenResources.threeUpOffsetItemRegularWidth) / 100.0F));
        if (tabletLayout) {
            applyGridSpec(layoutParams, index);
        }
        else if (index != 0) {
            layoutParams.leftMargin = getResources().getDimensionPixelSize(DimenIds.margin_10);
        }
        
        return layoutParams;
    }
    
    /**
     * When not reversed, item 0 covers rows 0–1 of column 0, and items 1 and 2 take rows 0 and 1
     * of column 1. When reversed, items 0 and 1 take rows 0 and 1 of column 0, and item 2 covers
     * rows 0–1 of column 1.
     */
    private void applyGridSpec(GridLayout.LayoutParams layoutParams, int index) {
        switch (index){
            case 0: //primary block
                layoutParams.rowSpec = GridLayout.spec(0, reversed ? 1 : 2);
                layoutParams.columnSpec = GridLayout.spec(0);
                break;
            case 1: //secondary block
                layoutParams.rowSpec = GridLayout.spec(reversed ? 1 : 0);
                layoutParams.columnSpec = GridLayout.spec(!reversed ? 1 : 0);
                break;
            case 2:
                layoutParams.rowSpec = GridLayout.spec(reversed ? 0 : 1, reversed ? 2 : 1);
                layoutParams.columnSpec = GridLayout.spec(1);
                break;
            default: //ignore others
                break;
        }
    }
}
