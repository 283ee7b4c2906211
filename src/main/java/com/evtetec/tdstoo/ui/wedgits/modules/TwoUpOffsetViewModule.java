/*
 * Lays out module items in the inherited grid, two at a time, with one item given a regular width
 * and the other a large width, each a percentage of the available width. When the base class has
 * reversed the items, the two sizes swap places.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.util.AttributeSet;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.R;

import content.ModuleItem;

public class TwoUpOffsetViewModule extends UpOffsetView {

    public TwoUpOffsetViewModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, R.layout.layout_two_up_offset_view);
    }

    private GridLayout.LayoutParams createItemLayoutParams(int availableWidth, int position) {
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        float regularWidthPercentage =  resources.getInteger(R.integer.twoUpOffsetItemRegularWidth);
        float largeWidthPercentage =  resources.getInteger(R.integer.twoUpOffsetItemLargeWidth);
        float width = largeWidthPercentage;

        // Without reversal, position 0 gets the large width and position 1 the regular one; with
        // reversal it is the other way round.
        if ((position == 0) ? reverseOrder : !reverseOrder) {
            width = regularWidthPercentage;
        }
        // Converts the percentage into pixels; for example, 1000 px available at 60 percent gives
        // 600 px.
        layoutParams.width = (int) (availableWidth * (width/100));

        return layoutParams;
    }

    @Override
    protected void configureItem(ItemViewConfig config, int position) {
        // On tablets, the first-item flag follows the same swap as the widths; on other devices
        // every item is marked as first.
        config.setFirstItem(isTablet2 ? position == 0 ? reverseOrder : !reverseOrder : true);
    }

    @Override
    protected int getColumns() {
        return resources.getInteger(R.integer.twoUpOffsetColumns);
    }

    @Override
    protected int getItemHeight() {
        return resources.getInteger(R.integer.twoUpShortOffsetHeightPercentage);
    }

    @Override
    protected int getItemsOnScreenLimit() {
        return resources.getInteger(R.integer.two);
    }

    @Override
    protected void layoutItems() {
        for (int position = 0; position < items.size() && position < itemsOnScreenLimit; position++) {
            ModuleItem item = items.get(position);
            // The modulo keeps the width choice alternating if the limit allows more items than
            // columns.
            int currentPosition = position % columns;
            // The spacing computed in layoutContainer becomes the item's width and maximum height,
            // and the layout params then set the final width.
            addItemView((int) itemSpacing, item, currentPosition).setLayoutParams(createItemLayoutParams(availableWidth, currentPosition));
        }
    }
}
