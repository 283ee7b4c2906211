/*
 * Supplies the two-item offset variant of UpOffsetModuleView: integer resources for columns,
 * height and on-screen limit, a dim flag per item, and a width per column. On tablets the reversed
 * flag decides which item is undimmed and which column is wide. On phones every item is dimmed.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.ui.models.ModuleItemViewModel;

import app.resources.DimenResources;
import app.resources.FeatureResources;

import app.ui.binding.TwoUpOffsetViewBinding;

public class TwoUpOffsetModuleView extends UpOffsetModuleView {
    
    public TwoUpOffsetModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        TwoUpOffsetViewBinding binding = TwoUpOffsetViewBinding.inflate(LayoutInflater.from(context), this, true);
        tabletLayout = getResources().getBoolean(FeatureResources.isTablet);
        footerView = binding.container;
        textModule = binding.textModuleView;
        gridLayout = binding.containerGridLayout;
    }
    
    @Override
    protected int getColumns() {
        return resources.getInteger(DimenResources.twoUpOffsetColumns);
    }
    
    @Override
    protected int getItemHeight() {
        return resources.getInteger(DimenResources.twoUpShortOffsetHeightPercentage);
    }
    
    @Override
    protected int getItemsOnScreenLimit() {
        return resources.getInteger(DimenResources.two);
    }
    
    @Override
    protected void configureItemBuilder(ModuleItemBuilder builder, int i) {
        // On tablets, item 0 is dimmed only when reversed and the other item only when not. For
        // example, when not reversed, item 0 is clear and item 1 is dimmed.
        boolean isDimmed = !tabletLayout || (i == 0 ? reversed : !reversed);
        builder.setDimmed(isDimmed);
    }
    
    @Override
    protected void populateItems() {
        for (int i = 0; i < itemViewModels.size(); i++) {
            if (i >= itemsOnScreenLimit) break;
            
            ModuleItemViewModel model = itemViewModels.get(i);
            // The column, not the raw index, is passed to createItemView and createLayoutParams.
            // All items share the same itemHeightPx.
            int column = i % columns;
            
            ContentItemView itemView = createItemView((int) itemHeightPx, model, column);
            itemView.setLayoutParams(createLayoutParams(availableWidth, column));
        }
    }
    
    private GridLayout.LayoutParams createLayoutParams(int availableWidth, int column) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        float regularWidth = resources.getInteger(DimenResources.twoUpOffsetItemRegularWidth);
        float largerWidth = resources.getInteger(DimenResources.twoUpOffsetItemLargeWidth);
        // Column 0 gets the large width unless reversed; other columns get it only when reversed.
        // For example, a large width of 60 with 1000 px gives 600 px, and the other item uses the
        // regular percentage.
        float factor = (column == 0 ? !reversed : reversed) ? largerWidth : regularWidth;
        layoutParams.width = (int) (availableWidth * (factor / 100.0F));
        return layoutParams;
    }
}
