/*
 * Places items, up to the limit on items shown, in an offset grid using the fields and helpers of
 * UpOffsetView. For each item, layoutItems picks an itemSpacing, adds the view and sets its grid
 * params. The width is a resource percentage of availableWidth. When isTablet2 is set, the first
 * three positions form two columns in which one item spans two rows; otherwise later items only
 * get a left margin.
 */
package com.evtetec.tdstoo.ui.wedgits.modules;

import android.content.Context;
import android.util.AttributeSet;

import androidx.gridlayout.widget.GridLayout;

import com.evtetec.tdstoo.R;

import model.ModuleItem;

public class ThreeUpOffsetViewModule extends UpOffsetView {

    public ThreeUpOffsetViewModule(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context, R.layout.layout_three_up_offset_view);
    }

    private GridLayout.LayoutParams createItemLayoutParams(int availableWidth, int position) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // For example, a resource value of 30 with availableWidth 1000 gives 1000 x 0.30 = 300 px.
        params.width = (int) (availableWidth * ((float) resources.getInteger(R.integer.threeUpOffsetItemRegularWidth) / 100));
        if (isTablet2) {
            applyPositionMargins(params, position);
        } else if (position != 0) {
            params.leftMargin = getResources().getDimensionPixelSize(com.evtetec.wdpro.R.dimen.margin_10);
        }

        return params;
    }

    private void applyPositionMargins(GridLayout.LayoutParams params, int position) {
        // Without reverseOrder, position 0 spans rows 0 and 1 in column 0, and positions 1 and 2
        // stack in column 1. With reverseOrder, positions 0 and 1 stack in column 0, and position
        // 2 spans both rows of column 1. Positions past 2 keep the default specs.
        switch (position) {
            case 0: {
                params.rowSpec = GridLayout.spec(0, reverseOrder ? 1 : 2);
                params.columnSpec = GridLayout.spec(0);
            }
            break;
            case 1: {
                params.rowSpec = GridLayout.spec(reverseOrder ? 1 : 0);
                params.columnSpec = GridLayout.spec(reverseOrder ? 0 : 1);
            }
            break;
            case 2: {
                params.rowSpec = GridLayout.spec(reverseOrder ? 0 : 1, reverseOrder ? 2 : 1);
                params.columnSpec = GridLayout.spec(1);
            }
            break;
            default:
                // do not apply
                break;
        }
    }

    @Override
    protected void layoutItems() {
        for (int i = 0; i < items.size() && i < itemsOnScreenLimit; i++) {
            ModuleItem moduleItem = items.get(i);
            if (isTablet2) {
                // The item that spans two rows, position 0 normally or position 2 when reversed,
                // gets itemHeightRatio of the width, and the two stacked items get a quarter. When
                // isTablet2 is off, itemSpacing keeps whatever value it already holds.
                if ((reverseOrder && (i == 0 || i == 1)) || (!reverseOrder && i != 0)) {
                    itemSpacing = availableWidth * 0.25f;
                } else {
                    itemSpacing = availableWidth * itemHeightRatio;
                }
            }
            ContentItemView itemView = addItemView((int) itemSpacing, moduleItem, i);
            itemView.setLayoutParams(createItemLayoutParams(availableWidth, i));
        }
    }

    @Override
    protected int getColumns() {
        return resources.getInteger(R.integer.threeUpOffsetColumns);
    }

    @Override
    protected void configureItem(ItemViewConfig itemViewConfig, int position) {

    }

    @Override
    protected int getItemHeight() {
        return resources.getInteger(R.integer.threeUpShortOffsetHeightPercentage);
    }

    @Override
    protected int getItemsOnScreenLimit() {
        return resources.getInteger(R.integer.three);
    }

}
